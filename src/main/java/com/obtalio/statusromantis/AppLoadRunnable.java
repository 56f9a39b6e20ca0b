package com.obtalio.statusromantis;

/**
 * Runs off the UI thread and hands the load to it: the progress dialog, then the task.
 */
class AppLoadRunnable implements Runnable {

    final AppActivity activity;
    final AppActivity.LoadItemsTask task;

    AppLoadRunnable(AppActivity activity, AppActivity.LoadItemsTask task)
    {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog = AppUtils.createProgressDialog(activity);
                task.execute();
            }
        });
    }
}
