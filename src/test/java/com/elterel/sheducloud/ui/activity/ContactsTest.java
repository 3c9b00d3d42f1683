/*
 * Covers the staff screens on top of the school server rule. loadStaff signs in and lets
 * MainActivity fill the shared staff groups. The other tests then open the pinyin-sorted member
 * list, its search, the detail card, the chat screen and the grouped directory, and check each by
 * the intent it starts or the text it shows. Each step that waits on the network polls with
 * waitFor until the data or a new adapter appears.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.data.CommonData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest {
    /**
     * Before each test the rule starts the server if needed and clears the stored login and the
     * shared lists.
     */
    @Rule public SchoolServerRule server = new SchoolServerRule();

    /** Signs in as staff member 1 and lets the main screen load the staff list, as the app does. */
    static void loadStaff() throws Exception {
        SchoolServerRule.storeLogin();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Done when the shared list holds the two departments the server returns.
        SchoolServerRule.waitFor(() -> CommonData.contactsGroups.size() == 2);
    }

    /**
     * Reads the name shown in each row the list has laid out, from top to bottom.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // RecyclerView creates child rows only during layout, so it is measured and laid out by
        // hand at 480 by 2000 pixels, which is tall enough for every row here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private MemberActivity openMembers() throws Exception {
        loadStaff();
        MemberActivity members = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // The adapter is set only after the members load, so its presence marks the list as ready.
        SchoolServerRule.waitFor(() -> members.mRecyclerView.getAdapter() != null);
        return members;
    }

    @Test
    public void staffListIsSortedByPinyinAndOpensDetailsOrOwnSettings() throws Exception {
        MemberActivity members = openMembers();
        // Expected order is by pinyin of the surname: C, L, W, Z.
        assertEquals("[陈晓红, 李静, 王建国, 张伟]", names(members.mRecyclerView).toString());
        // A touch one pixel above the bottom of the index bar lands on its last letter, so the
        // hint shows "Z".
        members.mIndexBar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, members.mIndexBar.getHeight() - 1, 0));
        assertEquals("Z", members.mTvSideBarHint.getText().toString());

        // Tapping the fourth row opens that member's detail card with their number, department and
        // subject.
        members.mRecyclerView.getChildAt(3).performClick();
        Intent detail = shadowOf(members).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        MemberDetailActivity card = Robolectric.buildActivity(MemberDetailActivity.class, detail).setup().get();
        assertEquals("张伟", card.mName.getText().toString());
        assertEquals("13800000003", card.mTxtPhone.getText().toString());
        assertEquals("教务处", card.mTxtHome.getText().toString());
        assertEquals("数学", card.mTxtCourse.getText().toString());
        // The phone row on the card dials straight away with ACTION_CALL and a tel: URI.
        card.mRytPhone.performClick();
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());

        // The phone icon on the first row dials that member's number without opening the card
        // first.
        members.mRecyclerView.getChildAt(0).findViewById(R.id.img_phone).performClick();
        assertEquals("tel:13800000004", shadowOf(members).getNextStartedActivity().getDataString());
        // The third row opens MineSettingActivity instead of a detail card.
        members.mRecyclerView.getChildAt(2).performClick();
        assertEquals(MineSettingActivity.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());
    }

    private List<String> search(MemberActivity members, String text) throws Exception {
        // Search results are shown by setting a new adapter, so the old one is kept to tell when
        // results arrive.
        RecyclerView.Adapter before = members.mRecyclerViewSearch.getAdapter();
        members.mEdtSearch.setText(text);
        SchoolServerRule.waitFor(() -> members.mRecyclerViewSearch.getAdapter() != before);
        // Lets the new adapter's rows be posted before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return names(members.mRecyclerViewSearch);
    }

    @Test
    public void searchMatchesPinyinPrefixOrChineseName() throws Exception {
        MemberActivity members = openMembers();
        // "zh" matches a pinyin prefix, "C" matches an uppercase initial, a Chinese character
        // matches the name itself, and text that matches nothing gives an empty list.
        assertEquals("[张伟]", search(members, "zh").toString());
        assertEquals("[陈晓红]", search(members, "C").toString());
        assertEquals("[李静]", search(members, "李").toString());
        assertEquals("[]", search(members, "xyz").toString());
    }

    @Test
    public void chatFromStaffCardOpensConversationWithTheColleague() throws Exception {
        loadStaff();
        // The card reads its member as JSON from the bundle_all extra; here it is the second
        // member of the second department.
        Intent detail = new Intent().putExtra("bundle_all", com.elterel.sheducloud.app.EduCloudApplication.getInstance()
                .getGson().toJson(CommonData.contactsGroups.get(1).getUserlist().get(1)));
        MemberDetailActivity card = Robolectric.buildActivity(MemberDetailActivity.class, detail).setup().get();
        card.mRytMessage.performClick();
        Intent chat = shadowOf(card).getNextStartedActivity();
        // The chat opens through a rong URI that holds the colleague's id as targetId and the
        // percent-encoded name as title.
        assertEquals("rong://com.elterel.sheducloud/conversation/private?targetId=4&title=%E9%99%88%E6%99%93%E7%BA%A2", chat.getDataString());
        assertEquals(ConversationActivity.class.getName(), card.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("陈晓红", conversation.tvTitle.getText().toString());
        android.view.View fragment = conversation.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        assertEquals("陈晓红", ((TextView) fragment).getText().toString());
        // Rebuilding under a Turkish default locale must give the same title, so the title does
        // not change with the locale.
        Locale.setDefault(new Locale("tr", "TR"));
        assertEquals("陈晓红", Robolectric.buildActivity(ConversationActivity.class, chat).setup().get().tvTitle.getText().toString());
    }

    @Test
    public void chatNamesModuleAccountsOneselfAndColleagues() throws Exception {
        loadStaff();
        com.elterel.sheducloud.app.EduCloudApplication app = com.elterel.sheducloud.app.EduCloudApplication.getInstance();
        app.getPreferences().putString("name", "王校长");
        // The id 1003 gives a module account's name, the user's own id gives the stored "name"
        // preference, and a colleague's id gives the name from the staff list. An unknown id gives
        // an empty name.
        assertEquals("工作安排", app.getUserInfo("1003").getName());
        assertEquals("王校长", app.getUserInfo("1").getName());
        assertEquals("张伟", app.getUserInfo("3").getName());
        assertEquals("", app.getUserInfo("99").getName());
    }

    @Test
    public void directoryGroupsStaffByDepartmentAndDialsTheChosenNumber() throws Exception {
        loadStaff();
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        android.widget.ExpandableListAdapter adapter = contacts.expandedTeacher.getExpandableListAdapter();
        // One group per department, with the department name in the group row.
        assertEquals(2, adapter.getGroupCount());
        assertEquals("教务处", ((TextView) adapter.getGroupView(1, false, null, contacts.expandedTeacher).findViewById(R.id.tv_class_name)).getText().toString());
        android.view.View row = adapter.getChildView(1, 1, false, null, contacts.expandedTeacher);
        assertEquals("陈晓红", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // The phone icon opens a dialog that lists the member's numbers by type instead of dialing
        // at once.
        row.findViewById(R.id.img_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) contacts.getSupportFragmentManager().findFragmentByTag("");
        TextView shortNumber = (TextView) dialog.getView().findViewById(R.id.tv_type2);
        assertEquals("短号: 6104", shortNumber.getText().toString());
        // Tapping the short number row dials just that number.
        shortNumber.performClick();
        assertEquals("tel:6104", shadowOf(contacts).getNextStartedActivity().getDataString());

        // Tapping the avatar opens the same member's detail card.
        row.findViewById(R.id.icon).performClick();
        Intent detail = shadowOf(contacts).getNextStartedActivity();
        assertEquals(MemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("陈晓红", Robolectric.buildActivity(MemberDetailActivity.class, detail).setup().get().mName.getText().toString());
    }

    /**
     * No login and no loaded staff, so the directory has nothing to show.
     */
    @Test
    public void directoryWithoutStaffShowsEmptyState() {
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // The empty view is visible and the loading view is hidden once the screen is set up.
        assertEquals(android.view.View.VISIBLE, contacts.llLoadingEmpty.getVisibility());
        assertEquals(android.view.View.GONE, contacts.llLoading.getVisibility());
    }
}
