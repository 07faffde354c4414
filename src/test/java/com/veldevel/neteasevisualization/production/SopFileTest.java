/*
 * Tests cover the SOP files of a production task. In the first, the file list opened from task 1's
 * detail opens an image entry in a viewer titled with the file name, and a PDF entry that is
 * downloaded and shown in a PDFViewPager. In the second, task 2 has no extended info, so the SOP
 * button only shows a 暂无文件 toast. In the third, a PDF already in the app's downloads folder is
 * shown without any request reaching the server. Storage permissions are granted first, before the
 * file screens read or write external storage.
 */
package com.veldevel.neteasevisualization.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.PdfFilePreviewActivity;
import com.veldevel.neteasevisualization.activity.ProductionTaskListDetailActivity;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SopFileTest extends ProductionTestBase {

    @Test
    public void taskSopListOpensTheImageAndThePdf() {
        signIn("admin");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The task id is put as a long extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionTaskListDetailActivity.class).putExtra("id", 1L);
        Activity detail = launch(ProductionTaskListDetailActivity.class, intent);
        waitFor(() -> "SO-001".equals(text(detail, R.id.scxq_order_code)));
        detail.findViewById(R.id.scxq_sop_btn).performClick();
        Activity files = next();
        // Both file entries are clicked in the same list screen, each starting its own viewer
        // activity.
        click(root(files), "作业指导.jpg");
        Activity image = next();
        assertEquals("作业指导.jpg", text(image, R.id.common_title));
        click(root(files), "图纸.pdf");
        Activity pdf = next();
        // The preview receives the server URL of sop-2.pdf, and the download request for that path
        // must reach the stub server before the pager appears.
        assertEquals("http://203.0.113.10/api/file/sop-2.pdf", pdf.getIntent().getStringExtra("fileUrl"));
        received("file/sop-2.pdf");
        // The PDF view is expected as the first child of content_ll once the download completes,
        // so the check polls until it is there.
        waitFor(() -> ((ViewGroup) pdf.findViewById(R.id.content_ll)).getChildAt(0) instanceof PDFViewPager);
    }

    @Test
    public void taskWithoutExtendedInfoHasNoSopFiles() {
        signIn("admin");
        // Task 2 shows the same order code as task 1, so the page itself loads. The only
        // difference the test relies on is the missing SOP files.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionTaskListDetailActivity.class).putExtra("id", 2L);
        Activity detail = launch(ProductionTaskListDetailActivity.class, intent);
        waitFor(() -> "SO-001".equals(text(detail, R.id.scxq_order_code)));
        detail.findViewById(R.id.scxq_sop_btn).performClick();
        assertEquals("暂无文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedPdfIsShownWithoutFetchingItAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Writes a minimal PDF body into the external downloads folder, under the same name the
        // preview is given, so the preview can find a local copy.
        Files.write(new File(dir, "图纸.pdf").toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfFilePreviewActivity.class)
                .putExtra("fileName", "图纸.pdf").putExtra("fileUrl", "http://203.0.113.10/api/file/sop-2.pdf");
        Activity pdf = launch(PdfFilePreviewActivity.class, intent);
        // No waiting is needed here: the pager is in place as soon as the activity is launched.
        assertTrue(((ViewGroup) pdf.findViewById(R.id.content_ll)).getChildAt(0) instanceof PDFViewPager);
        // Not a single request reached the stub server, so the file was read from disk and never
        // fetched.
        assertEquals(0, server.requests().size());
    }
}
