/*
 * Drives the full sign-in flow and then the message tab of the main screen. It checks which
 * conversation rows appear, which screen each row opens, and that signing out clears the same
 * list. The test types a phone and password on the login screen, waits for the started intent, and
 * builds the main screen from that intent. It then waits until the contact groups and plugin list
 * in CommonData have loaded. After that it switches tabs through the helper, which clicks the tab
 * and drains the main looper so fragment changes take effect before any lookup.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
import com.elterel.sheducloud.data.CommonData;
import com.elterel.sheducloud.ui.fragment.MineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static com.elterel.sheducloud.SchoolServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationListTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    /**
     * Clicks the tab button with the given id on the main screen. It then runs all queued
     * main-looper work, so the tab's fragment is in place when the caller reads it from the
     * content frame.
     */
    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesTabListsConversationsByNameAndOpensTheModuleOrTheChat() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameInput.getEditText().setText("13800000001");
        login.pwdInput.getEditText().setText("123456");
        login.rvLogin.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The rows checked below depend on these lists. The second row's name and target come from
        // the plugin list and the first from the contact groups, so the test must wait for both
        // counts.
        waitFor(() -> CommonData.contactsGroups.size() == 2 && CommonData.plugs.size() == 7);

        tab(main, R.id.rb_chat);
        assertEquals("消息", main.tvTitle.getText().toString());
        ListView list = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content).getView();
        // A system conversation and a private one are delivered, and the looper is then drained so
        // the adapter picks them up. Each row item is the display name: the private conversation
        // shows the contact's name and the system one a plugin's name.
        RongIM.getInstance().deliverMessage(Conversation.ConversationType.SYSTEM, "1001", "1001");
        RongIM.getInstance().deliverMessage(Conversation.ConversationType.PRIVATE, "3", "3");
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("张伟", rows.getItem(0));
        assertEquals("公文系统", rows.getItem(1));

        // Row 1 is the system conversation, so it opens the plugin screen instead of a chat; row 0
        // opens the chat with the contact.
        list.performItemClick(null, 1, 1);
        assertEquals(ViewPagerSelectedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        // The chat intent is resolved through the package manager and not read from its component,
        // which suggests the intent carries only a target, not a class.
        assertEquals(ConversationActivity.class.getName(), main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        assertEquals("张伟", Robolectric.buildActivity(ConversationActivity.class, chat).setup().get().tvTitle.getText().toString());
        // A private conversation with a target not found in the contacts still becomes row 0, and
        // its chat intent carries the raw target in the targetId query parameter of its data.
        RongIM.getInstance().deliverMessage(Conversation.ConversationType.PRIVATE, "admin", "admin");
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, 0, 0);
        assertEquals("admin", shadowOf(main).getNextStartedActivity().getData().getQueryParameter("targetId"));

        // Opens the mine tab, taps its fifth list row and confirms the dialog that row shows.
        tab(main, R.id.rb_mine);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        ((ListView) mine.getView().findViewById(R.id.lst)).performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileTest.shown(mine.getChildFragmentManager()).getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab(main, R.id.rb_chat);
        // rows is the adapter fetched before signing out, so this checks that the same adapter was
        // emptied, not that a new one was set.
        assertEquals(0, rows.getCount());
    }
}
