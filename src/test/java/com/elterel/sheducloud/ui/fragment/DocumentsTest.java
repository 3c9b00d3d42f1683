/*
 * Robolectric tests of the documents plug, whose activity holds two tab pages of
 * RecyclerViewFragment: pending on the left tab and done on the right. They check each row's title
 * and node header, and the web flow page and title that a row opens. They also cover a row without
 * a node, and the empty notice for a user with no documents followed by a refresh after the stored
 * id changes. The page helper finds a tab's fragment by its position argument.
 */
package com.elterel.sheducloud.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elterel.sheducloud.OfficePlugs;
import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.app.EduCloudApplication;
import com.elterel.sheducloud.bean.DocumentBean;
import com.elterel.sheducloud.ui.activity.ViewPagerSelectedActivity;
import com.elterel.sheducloud.util.PlugIntentHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.elterel.sheducloud.SchoolServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    @Test
    public void documentsListPendingAndDoneByNodeAndOpenTheFlowPage() throws Exception {
        SchoolServerRule.storeLogin();
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("docment"), RuntimeEnvironment.getApplication());
        ViewPagerSelectedActivity documents = Robolectric.buildActivity(ViewPagerSelectedActivity.class, intent).setup().get();
        // The left tab label must show the pending title.
        assertEquals("待处理公文", ((TextView) documents.findViewById(R.id.tv_left)).getText().toString());
        RecyclerViewFragment pending = page(documents, 0);
        // A child count of 2 means both pending rows are laid out, not only that the adapter is
        // set.
        waitFor(() -> pending.rcyView.getAdapter() != null && pending.rcyView.getChildCount() == 2);
        RecyclerView.ViewHolder first = pending.rcyView.findViewHolderForAdapterPosition(0);
        assertEquals("寒假安全工作通知", ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString());
        // tv_type is the row's node header.
        assertEquals("待一审公文", ((TextView) first.itemView.findViewById(R.id.tv_type)).getText().toString());
        first.itemView.performClick();
        Intent web = shadowOf(documents).getNextStartedActivity();
        // The started page takes its title from the node, the first-review step. Its URL joins the
        // document's flow page with its work id, flow, node and the stored user id 1.
        assertEquals("公文一审", web.getStringExtra("type"));
        assertEquals("http://docs.example/WF/MyFlow.aspx?id=22&WorkID=22&FID=0&FK_flow=149&fk_node=14902&userid=1", web.getStringExtra("url"));

        // The done page's fragment is looked up only after the right tab label is tapped.
        documents.findViewById(R.id.tv_right).performClick();
        RecyclerViewFragment done = page(documents, 1);
        waitFor(() -> done.rcyView.getAdapter() != null && done.rcyView.getChildCount() == 1);
        done.rcyView.getChildAt(0).performClick();
        // Done rows open under the reviewed-documents title.
        assertEquals("已批阅公文", shadowOf(documents).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void aDocumentWithoutANodeShowsNoHeaderAndOpensUnderTheTabTitle() throws Exception {
        SchoolServerRule.storeLogin();
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("docment"), RuntimeEnvironment.getApplication());
        ViewPagerSelectedActivity documents = Robolectric.buildActivity(ViewPagerSelectedActivity.class, intent).setup().get();
        RecyclerViewFragment pending = page(documents, 0);
        waitFor(() -> pending.rcyView.getAdapter() != null && pending.rcyView.getChildCount() == 2);

        // The next answer holds a single document that comes without a node
        DocumentBean plain = new DocumentBean();
        plain.setTxtTitle("校园开放日安排");
        plain.setRow_ID("24");
        plain.setWorkID("24");
        plain.setHrefUrl("WF/MyFlow.aspx");
        // The list is handed straight to the fragment, replacing the two rows with this one.
        pending.showDocumentData(java.util.Collections.singletonList(plain));
        waitFor(() -> pending.rcyView.getChildCount() == 1);
        View row = pending.rcyView.getChildAt(0);
        assertEquals("校园开放日安排", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // With no node, the whole header block ll_type is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.ll_type).getVisibility());
        row.performClick();
        // Without a node title, the row's page opens under the general documents title.
        assertEquals("公文管理", shadowOf(documents).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void userWithoutDocumentsSeesTheEmptyNotice() throws Exception {
        SchoolServerRule.storeLogin();
        // Id 4 names a user for whom the server has no documents.
        EduCloudApplication.getInstance().getPreferences().putString("id", "4");
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("docment"), RuntimeEnvironment.getApplication());
        ViewPagerSelectedActivity documents = Robolectric.buildActivity(ViewPagerSelectedActivity.class, intent).setup().get();
        RecyclerViewFragment pending = page(documents, 0);
        waitFor(() -> pending.llLoadingEmpty.getVisibility() == View.VISIBLE);
        // The notice must read the no-documents text while the list itself is hidden.
        assertEquals("暂无公文", pending.tvLoadingEmpty.getText().toString());
        assertEquals(View.GONE, pending.rcyView.getVisibility());

        // Documents reach the asked user (the stored id now names staff member 1, who has two), and the list is pulled
        EduCloudApplication.getInstance().getPreferences().putString("id", "1");
        // The same fragment is refreshed with the new id and must list two rows and hide the
        // notice again.
        pending.onRefresh();
        waitFor(() -> pending.rcyView.getVisibility() == View.VISIBLE && pending.rcyView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, pending.llLoadingEmpty.getVisibility());
    }

    /**
     * Searches the activity's attached fragments for the RecyclerViewFragment whose "position"
     * argument matches, and fails the test with that position if none is found.
     */
    private static RecyclerViewFragment page(ViewPagerSelectedActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecyclerViewFragment && fragment.getArguments().getInt("position") == position) {
                return (RecyclerViewFragment) fragment;
            }
        }
        throw new AssertionError(position);
    }
}
