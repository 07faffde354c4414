/*
 * Extension functions that turn EditText text changes and editor actions into Kotlin lambdas. The
 * plain listener reports text from onTextChanged. The debounced variant builds on that listener:
 * it feeds each change into an RxJava Observable, waits for typing to pause, drops repeated text
 * and delivers on the main thread. It returns a Disposable that the caller owns. Style2 reports
 * from afterTextChanged instead, and the search listener fires on the IME search action or an
 * Enter key press.
 */
package com.veldevel.neteasevisualization.util

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

fun EditText.addTextChangedListener(changedListener: (String)->Unit){
    this.addTextChangedListener(object :TextWatcher{
        override fun afterTextChanged(p0: Editable?) {}

        override fun beforeTextChanged(p0: CharSequence?,p1: Int,p2: Int,p3: Int) {}

        override fun onTextChanged(p0: CharSequence?,p1: Int,p2: Int,p3: Int) {
            // A null p0 becomes the string "null", because Kotlin's toString on a nullable
            // receiver returns that text rather than throwing.
            changedListener.invoke(p0.toString())
        }
    })
}

/***
 * EditText.setOnShakeProofTextChangeListener 防抖操作
 *
 * @param timeout 防抖的时间，默认0.5s
 * @param unit 上面时间的单位,默认毫秒
 * @param listener 输入框内容变化的监听
 * @return 返回一个Disposable，在需要的地方关闭监听调用 disposable.dispose()
 */
fun EditText.setOnShakeProofTextChangeListener(
    timeout: Long = 500,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    listener: (String) -> Unit
): Disposable {
    // Every call attaches a new TextWatcher that is never removed. After dispose() the isDisposed
    // check only stops emission, and the watcher stays on the EditText.
    val disposable =
        //数据输入的事件监听，设置向下游发射数据
        io.reactivex.rxjava3.core.Observable.create<String> { emmit ->
            this.addTextChangedListener { text ->
                if (!emmit.isDisposed) {
                    // With the 500 ms default, typing "a", "ab" and "abc" less than 500 ms apart
                    // emits only "abc", 500 ms after the last keystroke. If the text later settles
                    // on "abc" again, distinctUntilChanged drops it.
                    emmit.onNext(text)
                }
            }
        }.throttleWithTimeout(timeout, unit)    //输入停止超过指定时间后才发射最新的文本
            .distinctUntilChanged()                         //重复的文本不处理
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listener.invoke(it) }
    return disposable
}

/**
 * The timeout l is read in milliseconds, the default unit.
 */
fun EditText.setOnShakeProofTextChangeListener(l:Long,listener: (String) -> Unit)
        = setOnShakeProofTextChangeListener(timeout = l,listener = listener)

/**
 * Same as calling the full form with its defaults: 500 milliseconds.
 */
fun EditText.setOnShakeProofTextChangeListener(listener: (String) -> Unit)
        = setOnShakeProofTextChangeListener(timeout = 500,listener = listener)

/**
 * Reports the settled text after each change.
 */
fun EditText.addTextChangedListenerStyle2(changedListener: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            changedListener.invoke(p0.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })
}

/**
 * Runs the search when the keyboard's search action or the Enter key is pressed.
 */
fun EditText.setOnSearchKeyListener(search: () -> Unit) {
    // For soft-keyboard actions the event is usually null, so enter is false and only the action
    // id decides.
    setOnEditorActionListener { _, actionId, event ->
        val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
            search()
            // Returning true consumes the action, so the default editor handling is skipped. False
            // lets it proceed.
            true
        } else {
            false
        }
    }
}
