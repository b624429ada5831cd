/*
 * Runnable that calls the presenter's updateSpeed when run; the presenter keeps one in
 * speedUpdater.
 */
package app.editor2;

public final class UpdateSpeedTask implements Runnable {
    public final WebTextPresenter presenter;

    public UpdateSpeedTask(final WebTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.updateSpeed();
    }
}
