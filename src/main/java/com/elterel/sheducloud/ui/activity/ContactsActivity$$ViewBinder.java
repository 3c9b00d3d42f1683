/*
 * Copies the nine views of the contacts screen into the activity's fields: toolbar, expandable
 * teacher list, contacts container, title, and the loading, failed and empty panels with their
 * texts. unbind clears them again.
 */
package com.elterel.sheducloud.ui.activity;

import butterknife.ButterKnife;

import com.elterel.sheducloud.R;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by ID in source; findRequiredView throws with the quoted field description
   * if the layout lacks it, and castView casts it to the field's declared type, so a layout change
   * that removes or retypes a view fails here at bind time rather than later.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.expandedTeacher = finder.castView(finder.findRequiredView(source, R.id.expanded_teacher, "field 'expandedTeacher'"), R.id.expanded_teacher, "field 'expandedTeacher'");
    target.rlContacts = finder.castView(finder.findRequiredView(source, R.id.rl_contacts, "field 'rlContacts'"), R.id.rl_contacts, "field 'rlContacts'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llLoading = finder.castView(finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'"), R.id.ll_loading, "field 'llLoading'");
    target.tvLoadingFail = finder.castView(finder.findRequiredView(source, R.id.tv_loading_fail, "field 'tvLoadingFail'"), R.id.tv_loading_fail, "field 'tvLoadingFail'");
    target.llLoadingFailed = finder.castView(finder.findRequiredView(source, R.id.ll_loading_failed, "field 'llLoadingFailed'"), R.id.ll_loading_failed, "field 'llLoadingFailed'");
    target.tvLoadingEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tvLoadingEmpty'"), R.id.tv_loading_empty, "field 'tvLoadingEmpty'");
    target.llLoadingEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_loading_empty, "field 'llLoadingEmpty'"), R.id.ll_loading_empty, "field 'llLoadingEmpty'");
  }

  /**
   * Nulling every field drops the activity's references to the view tree; any later access to
   * these fields in the activity gets null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.expandedTeacher = null;
    target.rlContacts = null;
    target.tvTitle = null;
    target.llLoading = null;
    target.tvLoadingFail = null;
    target.llLoadingFailed = null;
    target.tvLoadingEmpty = null;
    target.llLoadingEmpty = null;
  }
}
