// Stand-in for the chat SDK's conversation list fragment: lists the conversations RongIM holds by the other side's name.
package io.rong.imkit.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.UserInfo;

/**
 * Refreshed whenever RongIM's conversations change. A tap goes to the registered listener; when it
 * leaves the tap unconsumed, the conversation opens with the row's name as its title.
 */
public class ConversationListFragment extends Fragment {
    private final List<UIConversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = conversations.get(position);
            if (!RongIM.onConversationClick(getActivity(), view, conversation)) {
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), adapter.getItem(position));
            }
        });
        RongIM.getInstance().registerConversationObserver(observer);
        refresh();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().unregisterConversationObserver(observer);
        super.onDestroyView();
    }

    private void refresh() {
        conversations.clear();
        conversations.addAll(RongIM.getInstance().getConversationList());
        adapter.clear();
        for (UIConversation conversation : conversations) {
            UserInfo userInfo = RongIM.getUserInfo(conversation.getConversationTargetId());
            // Rows show only a name or id, unlike the chat SDK list, which also shows portrait,
            // last message and time.
            adapter.add(userInfo == null ? conversation.getConversationTargetId() : userInfo.getName());
        }
    }
}
