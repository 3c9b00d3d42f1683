package com.elterel.sheducloud.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {

	protected Activity _Activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		_Activity = activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	protected abstract void initView();

	protected abstract void initEvent();

}
