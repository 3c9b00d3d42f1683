package com.elterel.sheducloud.ui.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.service.DownloadService;
import com.elterel.sheducloud.ui.activity.CommonQuestionsActivity;
import com.elterel.sheducloud.ui.activity.IncludeWebActivity;
import com.elterel.sheducloud.ui.activity.OtherAppDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    @Test
    public void questionsForTheUserTypeOpenTheirPage() throws Exception {
        SchoolServerRule.storeLogin();
        CommonQuestionsActivity faq = Robolectric.buildActivity(CommonQuestionsActivity.class).setup().get();
        RecyclerView list = (RecyclerView) faq.findViewById(R.id.rcv);
        SchoolServerRule.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("忘记密码怎么办？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
        list.getChildAt(1).performClick();
        Intent page = shadowOf(faq).getNextStartedActivity();
        assertEquals(IncludeWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://oa.school.example/help/photo.html", page.getStringExtra("url"));
        assertEquals("常见问题", page.getStringExtra("type"));
    }

    @Test
    public void otherAppIsDownloadedFromItsUrlOrOpenedOnceInstalled() {
        OtherAppDetailActivity detail = Robolectric.buildActivity(OtherAppDetailActivity.class).setup().get();
        TextView edit = (TextView) detail.findViewById(R.id.edit);
        assertEquals("下载", edit.getText().toString());
        edit.performClick();
        Intent download = shadowOf(detail).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://downloads.example/EC/webapp/MobileApp/Bell.apk",
                shadowOf(shadowOf(manager).getRequest(DownloadService.downloadId)).getUri().toString());

        PackageInfo bell = new PackageInfo();
        bell.packageName = "com.elterel.hy.wsl.elterel";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bell);
        detail = Robolectric.buildActivity(OtherAppDetailActivity.class).setup().get();
        edit = (TextView) detail.findViewById(R.id.edit);
        assertEquals("打开", edit.getText().toString());
    }
}
