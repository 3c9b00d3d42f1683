/*
 * Rx one-argument action bound to one HomePresenter. Each call casts the emitted value to List and
 * passes it to the presenter's showTitleImages.
 */
package com.elterel.sheducloud.presenter;

import java.util.List;

final class ShowTitleImagesAction implements rx.functions.Action1
{
    private final HomePresenter presenter;

    private ShowTitleImagesAction(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HomePresenter presenter)
    {
        return new ShowTitleImagesAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        // A non-null value that is not a List throws ClassCastException before the presenter is
        // reached.
        presenter.showTitleImages((List) o);
    }
}
