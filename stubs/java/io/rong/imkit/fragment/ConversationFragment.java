// Stand-in for the chat SDK's conversation fragment: shows who the conversation of the host activity's rong:// Uri is with.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a name shows here, unlike the chat SDK fragment with its messages and input bar.
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        Uri uri = getActivity().getIntent().getData();
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        UserInfo userInfo = targetId == null ? null : RongIM.getUserInfo(targetId);
        view.setText(userInfo == null ? targetId : userInfo.getName());
        return view;
    }
}
