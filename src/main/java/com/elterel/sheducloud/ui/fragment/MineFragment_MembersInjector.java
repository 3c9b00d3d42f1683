package com.elterel.sheducloud.ui.fragment;

import com.elterel.sheducloud.presenter.LoginOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
	private final MembersInjector<BaseFragment> supertypeInjector;
	private final Provider<LoginOutPresenter> presenterProvider;

	public MineFragment_MembersInjector(
			MembersInjector<BaseFragment> supertypeInjector,
			Provider<LoginOutPresenter> presenterProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MineFragment> create(
			MembersInjector<BaseFragment> supertypeInjector,
			Provider<LoginOutPresenter> presenterProvider) {
		return new MineFragment_MembersInjector(supertypeInjector, presenterProvider);
	}

	@Override
	public void injectMembers(MineFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		supertypeInjector.injectMembers(instance);
		instance.presenter = presenterProvider.get();
	}
}
