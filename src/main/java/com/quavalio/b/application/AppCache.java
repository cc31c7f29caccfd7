/*
 * Process-wide holder, created on the first getInstance call, for the running JobApplication and a
 * JobService reference.
 */
package com.quavalio.b.application;

public class AppCache {

    private JobApplication mJobApplication;

    private static AppCache mInstance;

    public static AppCache getInstance() {
        if (mInstance == null) {
            mInstance = new AppCache();
        }
        return mInstance;
    }

    public JobApplication getJobApplication() {
        return mJobApplication;
    }

    /**
     * Called at the end of JobApplication.onCreate, so getJobApplication returns null until then.
     */
    public void setJobApplication(JobApplication application) {
        this.mJobApplication = application;
    }

    private com.quavalio.b.service.JobService mJobService;

    /**
     * Holds the location service once it was created; null before.
     */
    public void setJobService(com.quavalio.b.service.JobService jobService) {
        this.mJobService = jobService;
    }
}
