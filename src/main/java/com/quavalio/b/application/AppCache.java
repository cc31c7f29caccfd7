package com.quavalio.b.application;

/**
 * Lazily created holder for the whole process. getJobApplication returns null until
 * JobApplication.onCreate stores itself here.
 */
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

    public void setJobApplication(JobApplication application) {
        this.mJobApplication = application;
    }
}
