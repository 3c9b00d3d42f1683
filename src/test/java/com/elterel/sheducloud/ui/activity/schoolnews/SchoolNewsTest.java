/*
 * Robolectric tests of the news screen, opened through the school and bureau news plugs with a
 * stored login and a domain name in preferences. They check paging (ten items, then an eleventh
 * after scrolling to the end), opening an item and its read count rising by one, and a refresh
 * keeping that count. They also cover the toast for a domain with no news address, the empty
 * notice for one with no items, and the failure notice and retry while the server is stopped.
 */
package com.elterel.sheducloud.ui.activity.schoolnews;

import android.content.Intent;
import android.view.View;

import com.elterel.sheducloud.OfficePlugs;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.util.PlugIntentHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.elterel.sheducloud.SchoolServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SchoolNewsTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    /**
     * Every test here needs a login and a domname; later steps switch the domname to reach the
     * no-address and no-items cases.
     */
    @Before
    public void signIn() {
        SchoolServerRule.storeLogin();
        EduCloudApplication.getInstance().getPreferences().putString("domname", "sfzx");
    }

    @Test
    public void schoolNewsPagesAndOpensAnItemCountingTheRead() throws Exception {
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("newss"), RuntimeEnvironment.getApplication());
        SchoolNewsActivity news = Robolectric.buildActivity(SchoolNewsActivity.class, intent).setup().get();
        waitFor(() -> news.mRcyView.getAdapter() != null);
        SchoolNewsAdapter adapter = (SchoolNewsAdapter) news.mRcyView.getAdapter();
        assertEquals(10, adapter.getItemCount());
        // The loading row must be hidden once the first page has arrived.
        assertEquals(View.GONE, news.mLlLoading.getVisibility());

        // Scrolling far past the end asks for the next page; one more item is expected, so the
        // second page holds a single item.
        news.mRcyView.scrollBy(0, 10000);
        waitFor(() -> adapter.getItemCount() == 11);
        assertEquals("暑期安全提示", adapter.getDatas().get(10).getTitle());

        // Item 0 must be laid out again to have a view holder to click; the idle lets the scroll
        // take effect.
        news.mRcyView.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The read count is a string, saved before the click so the expected value is the old
        // count plus one, e.g. "7" becomes "8".
        String count = adapter.getDatas().get(0).getReadcount();
        news.mRcyView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals("学校新闻", web.getStringExtra("type"));
        assertEquals("http://oa.school.example/news/show.aspx?id=111&url=http://oa.school.example", web.getStringExtra("url"));
        String counted = String.valueOf(Integer.parseInt(count) + 1);
        // The count update arrives after the click returns, so it is polled rather than asserted
        // at once.
        waitFor(() -> counted.equals(adapter.getDatas().get(0).getReadcount()));

        // A refresh reloads the first page, back to 10 items, and the raised count must be what
        // the reloaded first item carries.
        news.onRefresh();
        waitFor(() -> adapter.getItemCount() == 10);
        assertEquals(counted, adapter.getDatas().get(0).getReadcount());
    }

    @Test
    public void bureauNewsListsAndCountsReadsAndNewsWithNoAddressOrNoItemsSaysSo() throws Exception {
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("jyjnews"), RuntimeEnvironment.getApplication());
        SchoolNewsActivity news = Robolectric.buildActivity(SchoolNewsActivity.class, intent).setup().get();
        // The bureau plug's title is set before any data loads.
        assertEquals("教育新闻", news.mTvTitle.getText().toString());
        waitFor(() -> news.mRcyView.getAdapter() != null);
        SchoolNewsAdapter adapter = (SchoolNewsAdapter) news.mRcyView.getAdapter();
        assertEquals(5, adapter.getItemCount());
        String counted = String.valueOf(Integer.parseInt(adapter.getDatas().get(0).getReadcount()) + 1);
        news.mRcyView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals("教育局新闻", web.getStringExtra("type"));
        assertEquals("http://edu.example/news/show.aspx?id=305&url=http://edu.example", web.getStringExtra("url"));
        waitFor(() -> counted.equals(adapter.getDatas().get(0).getReadcount()));

        // A domname with no news address must end in the toast instead of a list; the second
        // activity is built but not kept.
        EduCloudApplication.getInstance().getPreferences().putString("domname", "nowhere");
        Robolectric.buildActivity(SchoolNewsActivity.class, intent).setup();
        waitFor(() -> "请联系管理员添加学校新闻地址".equals(ShadowToast.getTextOfLatestToast()));

        // This domname has an address but no items, which must show the empty notice.
        EduCloudApplication.getInstance().getPreferences().putString("domname", "sfxx");
        Intent school = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("newss"), RuntimeEnvironment.getApplication());
        SchoolNewsActivity empty = Robolectric.buildActivity(SchoolNewsActivity.class, school).setup().get();
        waitFor(() -> empty.mRcyView.getAdapter() != null);
        assertEquals(View.VISIBLE, empty.mLlLoadingEmpty.getVisibility());
    }

    @Test
    public void newsRetriesAFailedPageAndShowsTheFailureWhenItsAddressCannotBeFetched() throws Exception {
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("newss"), RuntimeEnvironment.getApplication());
        SchoolNewsActivity news = Robolectric.buildActivity(SchoolNewsActivity.class, intent).setup().get();
        waitFor(() -> news.mRcyView.getAdapter() != null);
        // While the server is stopped, the open screen's next-page request fails and shows the
        // failure row, and a fresh screen fails too because its news address cannot be fetched.
        SchoolServerRule.offline(() -> {
            news.mRcyView.scrollBy(0, 10000);
            waitFor(() -> news.mLlLoadingFailed.getVisibility() == View.VISIBLE);
            SchoolNewsActivity unreachable = Robolectric.buildActivity(SchoolNewsActivity.class, intent).setup().get();
            waitFor(() -> unreachable.mLlLoadingFailed.getVisibility() == View.VISIBLE);
            return null;
        });
        // Scrolling up and then to the end again asks for the failed page once more; with the
        // server back it adds the eleventh item and hides the failure row.
        news.mRcyView.scrollBy(0, -100);
        news.mRcyView.scrollBy(0, 10000);
        waitFor(() -> news.mRcyView.getAdapter().getItemCount() == 11);
        assertEquals(View.GONE, news.mLlLoadingFailed.getVisibility());
    }
}
