/*
 * Attaches LoginActivity's view fields and its login click handler to an inflated layout. bind
 * finds each required view by id in the given source, casts it to the field's type and stores it
 * on the target, and gives the rv_login view a click listener that calls target.login(). unbind
 * nulls the same five fields so the target stops holding views.
 */
package com.elterel.sheducloud.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.library.RippleView;
import com.elterel.sheducloud.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field, so a layout missing
    // any of these ids fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.username_input, "field 'usernameInput'");
    target.usernameInput = finder.castView(view, R.id.username_input, "field 'usernameInput'");
    view = finder.findRequiredView(source, R.id.pwd_input, "field 'pwdInput'");
    target.pwdInput = finder.castView(view, R.id.pwd_input, "field 'pwdInput'");
    view = finder.findRequiredView(source, R.id.rv_login, "field 'rvLogin' and method 'login'");
    target.rvLogin = finder.castView(view, R.id.rv_login, "field 'rvLogin'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap yields one login call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.login();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.usernameInput = null;
    target.pwdInput = null;
    target.rvLogin = null;
  }
}
