/*
 * Robolectric test of the student results plug, signed in through storeLogin. It waits for the
 * class list to load from the local school server, checks the first class and its pupils, then
 * clicks a pupil and checks the web page intent that click starts.
 */
package com.elterel.sheducloud.ui.activity;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.elterel.sheducloud.OfficePlugs;
import com.elterel.sheducloud.R;
import com.elterel.sheducloud.SchoolServerRule;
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
public class StudentTest {
    @Rule public SchoolServerRule server = new SchoolServerRule();

    @Test
    public void resultsEntryListsClassesAndOpensAStudentsPage() throws Exception {
        SchoolServerRule.storeLogin();
        Intent intent = PlugIntentHelper.createPlugIntent(OfficePlugs.plug("resultst"), RuntimeEnvironment.getApplication());
        StudentActivity students = Robolectric.buildActivity(StudentActivity.class, intent).setup().get();
        // A null adapter means the list has not loaded yet; waitFor idles the main looper between
        // checks until the adapter appears or ten seconds pass.
        waitFor(() -> students.mExpandedLst.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = students.mExpandedLst.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        TextView group = (TextView) adapter.getGroupView(0, false, null, students.mExpandedLst).findViewById(R.id.tv_class_name);
        assertEquals("初一(3)班", group.getText().toString());
        assertEquals(2, adapter.getChildrenCount(0));

        // Child 1 of group 0 is the second pupil of the first class. Its click must start a web
        // page whose type extra is the pupil's name and whose URL carries the pupil's uid, plug id
        // 13 and the school id 1 from storeLogin.
        adapter.getChildView(0, 1, true, null, students.mExpandedLst).performClick();
        Intent web = shadowOf(students).getNextStartedActivity();
        assertEquals("赵敏", web.getStringExtra("type"));
        assertEquals("http://edu.example/?uid=302&plugid=13&schserid=1", web.getStringExtra("url"));
    }
}
