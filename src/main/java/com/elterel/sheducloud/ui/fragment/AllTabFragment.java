package com.elterel.sheducloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.sheducloud.R;
import com.elterel.sheducloud.bean.PlugBean;
import com.elterel.sheducloud.ui.adapter.AllTabGridViewAdapter;
import com.elterel.sheducloud.util.PlugIntentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有选项卡fragment
 */

public class AllTabFragment extends BaseFragment {
	@Bind(R.id.gridview)
	GridView gridview;
	private AllTabGridViewAdapter adapter;

	public static AllTabFragment getInstance(List<PlugBean> pluglist) {
		AllTabFragment af = new AllTabFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("pluglist", (ArrayList<? extends Parcelable>) pluglist);
		af.setArguments(bundle);
		return af;
	}


	@Override
	protected void initEvent() {
		gridview.setOnItemClickListener((parent, view, position, id) -> {
			PlugBean item = adapter.getDatas().get(position);
			if (!TextUtils.isEmpty(item.getPlugimg())) {
				Intent intent = PlugIntentHelper.createPlugIntent(item, getActivity());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initView() {
		if (getArguments() != null) {
			List<PlugBean> pluglist = new ArrayList<>(getArguments().<PlugBean>getParcelableArrayList("pluglist"));
			// pad a copy of the grid with empty cells up to 4, or up to 8 when there are more
			if (pluglist.size() < 4) {
				int emptyCells = 4 - pluglist.size();
				for (int i = 0; i < emptyCells; i++) {
					pluglist.add(new PlugBean());
				}
			} else {
				int emptyCells = 8 - pluglist.size();
				for (int i = 0; i < emptyCells; i++) {
					pluglist.add(new PlugBean());
				}
			}
			adapter = new AllTabGridViewAdapter(getActivity(), pluglist);
			gridview.setAdapter(adapter);
		}

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragement_all_tab, container, false);
		ButterKnife.bind(this, view);
		initView();
		initEvent();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
