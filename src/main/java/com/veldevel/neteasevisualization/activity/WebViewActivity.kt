package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.veldevel.neteasevisualization.databinding.ActivityWebViewBinding
import com.veldevel.neteasevisualization.util.PrefUtil

/**
 * Shows the page of the "url" extra (the privacy policy) in the app, titled with the page's title.
 * A page on the default server is read from the server the app is set to.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mainBar.commonLeft.setOnClickListener { finish() }
        // Setting a plain WebViewClient keeps followed links inside this view instead of handing
        // them to a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                binding.mainBar.commonTitle.text = title
            }
        }
        val server = PrefUtil.getDefault().getString("ip", DEFAULT_SERVER)!!.removeSuffix("api/")
        // A missing extra loads the empty string. Only the default server's root is swapped; other
        // hosts load as given.
        binding.webView.loadUrl(intent.getStringExtra("url").orEmpty().replace(DEFAULT_SERVER.removeSuffix("api/"), server))
    }

    companion object {
        private const val DEFAULT_SERVER = "http://203.0.113.10/api/"
    }
}
