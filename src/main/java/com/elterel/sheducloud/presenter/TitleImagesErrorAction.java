/*
 * Error callback that casts the emitted item to Throwable and passes it to
 * HomePresenter.showTitleImagesError, bound to the presenter given at creation.
 */
package com.elterel.sheducloud.presenter;

final class TitleImagesErrorAction implements rx.functions.Action1
{
    private final HomePresenter presenter;

    private TitleImagesErrorAction(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(HomePresenter presenter)
    {
        return new TitleImagesErrorAction(presenter);
    }

    @Override
    public void call(final Object o)
    {
        presenter.showTitleImagesError((Throwable) o);
    }
}
