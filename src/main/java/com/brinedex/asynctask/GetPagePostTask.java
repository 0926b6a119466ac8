/*
 * Loads posts off the UI thread in three steps. First, if the preference allows it, it fetches
 * curated posts through a synchronous app-engine call. Next it fetches posts for each chosen page
 * at a nonzero level into one shared user list. Last, it writes those user posts to the cache and
 * starts a picture fetch for the cached result on the thread pool. Progress goes to the callback
 * as a done/total pair, and the final result is either a post count or an error code.
 */
package com.brinedex.asynctask;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brinedex.AccessFB;
import com.brinedex.BrineDexApp;
import com.brinedex.MyAppEngine;
import com.brinedex.Util;
import com.brinedex.model.FBPage;
import com.brinedex.model.Post;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.List;

/***
 * 1. AppEngine : Get curated Posts
 * 2. FB : Get posts of chosen user pages
 * 3. Update the cache and fetch pictures.
 ***/
public class GetPagePostTask extends AsyncTask<Void, Integer, Integer> {

    final String TAG = "GetPagePostTask";
    private OnGetPostTaskComplete mCallback = null;
    private BrineDexApp mApp = null;
    private List<FBPage> chosenPages = null;
    private List<Post> mPostListUser = null;
    private List<Post> mPostListCurated = null;
    private FBPage currPage = null;

    public GetPagePostTask(OnGetPostTaskComplete callback) {
        super();
        this.mCallback = callback;
        mApp = (BrineDexApp) BrineDexApp.getAppContext();
        // Captured once at construction, so the loop in doInBackground iterates this same list
        // object.
        chosenPages = mApp.getChosenPages();
    }

    @Override
    protected Integer doInBackground(Void... nothing) {
        Thread.currentThread().setName("GetPagePostTask");
        Log.d(TAG, "doInBackground ===================================================");
        int networkStatus = Util.checkNetworkStatus();
        // A nonzero network status is returned as the result itself, ending the task before any
        // fetch or cache work.
        if (0 != networkStatus) return networkStatus; // error handling

        // Blocked
        if (mApp.getCommon().mBlockAll)
            return -1; // error handling


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mApp);
        boolean getCuratedPosts = settings.getBoolean("pref_enable_curation", true);
        // For example, three chosen pages with curation on give a total of 4, and each curated
        // step or page adds one to done, so a run that is not cancelled ends at 4/4.
        Integer progressCount[] = {0, chosenPages.size()}; // [0] done, [1] total
        if (getCuratedPosts) progressCount[1]++;
        EasyTracker et = EasyTracker.getInstance(BrineDexApp.getAppContext());
        mPostListUser = new ArrayList<Post>();
        mPostListCurated = new ArrayList<Post>();

        // 0. App Engine : Get curated post
        if (getCuratedPosts) {
            Log.d(TAG, "get curated posts");
            String category = "0";
            String pgName = mApp.getPackageName();
            // A package name containing neither word keeps the default category "0".
            if (pgName.contains("illustration")) category = "1";
            else if (pgName.contains("girl")) category = "0";
            mPostListCurated = (new MyAppEngine.GetPostsTask(null, category)).doItSync();
            progressCount[0]++;
            publishProgress(progressCount);

        } else {
            Log.d(TAG, "NOT get curated posts");

            // Runs only when curation is off and passes the still-empty curated list with flag 1.
            new UpdatePostCacheTask(null,
                    mPostListCurated, 1).doItSync2();
        }

        // 1. FB : Get posts of chosen user pages

        Log.d(TAG, "get user chosen page posts");

        // The list's monitor is held for the whole loop, so other code locking on the same list
        // cannot change it mid-iteration.
        synchronized (chosenPages) {
            for (int i = 0; i < chosenPages.size(); i++) {
                long startTime = System.currentTimeMillis();
                currPage = chosenPages.get(i);
                // Skipped pages still advance the done count, so progress can still reach the
                // total.
                if (0 == currPage.mLevel) { // skip pages with level 0
                    progressCount[0]++;
                    publishProgress(progressCount);
                    continue;
                }

                AccessFB.getFBPosts(currPage, mPostListUser);

                progressCount[0]++;
                publishProgress(progressCount);

                et.send(MapBuilder.createTiming("TimeConsumingTask", System.currentTimeMillis() - startTime, "getFBPosts", null).build());

                // Cancellation is checked only after a page is handled, and breaking out still
                // lets the cache update and picture fetch run.
                if (isCancelled()) {
                    break;
                }
            }
        }

        // 2. Database : Update to cache DB

        List<Post> listPost = (new UpdatePostCacheTask(mPostListUser, null, 1)).doItSync();

        // 3. Picture : Save pictures to storage
        (new FetchPictureTask(listPost)).executeOnExecutor(THREAD_POOL_EXECUTOR, (Void) null);

        // Any count, including zero, is non-negative, which onPostExecute treats as success.
        return mPostListUser.size() + mPostListCurated.size();
    }

    @Override
    protected void onProgressUpdate(Integer... progressCount) {
        if (null != mCallback) {
            Log.w("GetPostTask", "onProgressUpdate " + progressCount[0] + "/" + progressCount[1]);
            mCallback.onGetPostTaskProgress(progressCount);
        }
    }

    @Override
    protected void onPostExecute(Integer res) {
        // Negative results come from the block check, or from a negative network status.
        if (0 <= res)
            Log.d(TAG, "onPostExecute ===================================================");
        else
            Log.e(TAG, "onPostExecute error");

        if (null != mCallback) {
            Log.d("GetPostTask", "onGetPostTaskComplete");
            mCallback.onGetPostTaskComplete(res);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * Both methods are called from onProgressUpdate and onPostExecute, so they run on the UI
     * thread, and only when a callback was supplied.
     */
    public interface OnGetPostTaskComplete {
        public void onGetPostTaskComplete(int result);

        public void onGetPostTaskProgress(Integer[] progressCount);
    }
}
