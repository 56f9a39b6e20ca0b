package com.obtalio.statusromantis;

/**
 * Runs off the UI thread and hands the load to it: the progress dialog, then the task.
 */
class QuoteLoadRunnable implements Runnable {

    final MainActivity main;
    final MainActivity.LoadQuotesTask task;

    QuoteLoadRunnable(MainActivity main, MainActivity.LoadQuotesTask task)
    {
        this.main = main;
        this.task = task;
    }

    @Override
    public void run() {
        main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                main.progressDialog = AppUtils.createProgressDialog(main);
                task.execute();
            }
        });
    }
}
