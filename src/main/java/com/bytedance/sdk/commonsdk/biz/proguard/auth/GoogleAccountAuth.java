/*
 * Authenticates network requests with a Google account token obtained through Android's
 * AccountManager. start picks an account: either the saved or given name, or one chosen from a
 * dialog. useAccount then fetches a token on a background task, and the result releases or fails
 * every pending request through completeAll or failAll. Once a token is held, onRequest adds it as
 * an Authorization header and processQuery appends it to queries. A 401 or 403 response makes
 * shouldRetry ask for a retry, and refreshToken then invalidates the old token and fetches a new
 * one synchronously.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.bytedance.sdk.commonsdk.biz.proguard.dialog.DialogShower;
import com.bytedance.sdk.commonsdk.biz.proguard.net.HttpResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.net.NetworkRequest;
import com.bytedance.sdk.commonsdk.biz.proguard.debug.DebugLog;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.HttpRequest;

public class GoogleAccountAuth extends RequestHandler implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Used as the context for AccountManager, the chooser dialog and the listener callbacks.
     */
    public Activity activity;

    public AccountManager accountManager;

    public String accountType;

    /**
     * Null until a fetch succeeds; hasToken reports this, and refreshToken sets it back to null
     * when a refresh fails.
     */
    public String authToken;

    /**
     * Set by useAccount; refreshToken reads its type, so an account must have been chosen before
     * any refresh.
     */
    public Account account;
    public String accountName;
    /**
     * Filled only by chooseAccount; onClick indexes it with the row picked in the dialog.
     */
    public Account[] accounts;


    @SuppressLint("ApplySharedPref")
    public static void saveAccountName(Context context, String name) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, so the name is stored before onClick goes on to start the
        // token fetch.
        prefs.edit().putString("aq.account", name).commit();
    }

    public static String loadAccountName(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("aq.account", null);
    }

    public GoogleAccountAuth(Activity context, String accountType, String accountName) {
        // This marker value asks for the name saved by an earlier dialog choice; if none was saved
        // the name becomes null and start shows the chooser.
        if ("aq.account".equals(accountName)) {
            accountName = loadAccountName(context);
        }

        this.activity = context;
        // Drops the first two characters, so "abcd" becomes "cd"; a type shorter than two
        // characters makes substring throw.
        this.accountType = accountType.substring(2);
        this.accountName = accountName;
        this.accountManager = AccountManager.get(activity);
    }

    public String getType() {
        return accountType;
    }

    @Override
    public void onRequest(NetworkRequest<?,?> request, HttpRequest httpRequest) {
        httpRequest.addHeader("Authorization", "GoogleLogin auth=" + authToken);
    }

    @Override
    public boolean shouldRetry(NetworkRequest<?,?> request, HttpResponse response) {
        int status = response.getCode();
        // A 401 or 403 means the token was refused, so the request is retried after a refresh;
        // every other code is not retried.
        return status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN;
    }

    @Override
    public void start() {
        if (accountName == null) {
            chooseAccount();
        } else {
            // Looks for an account with exactly this name; if none matches, no fetch begins and no
            // completeAll or failAll call is made from here.
            Account[] allAccounts = accountManager.getAccountsByType("com.google");
            for (int i = 0; i < allAccounts.length; i++) {
                Account account = allAccounts[i];
                if (accountName.equals(account.name)) {
                    useAccount(account);
                    return;
                }
            }
        }
    }

    @Override
    public boolean hasToken() {
        return authToken != null;
    }

    @Override
    public String processQuery(String query) {
        // For query "q=1" and token "t" this returns "q=1#t"; with no token, string concatenation
        // appends "null".
        return query + "#" + authToken;
    }

    @Override
    public boolean refreshToken(NetworkRequest<?,?> request) {
        // The cached token is invalidated first so the manager issues a fresh one instead of
        // returning the same refused value.
        accountManager.invalidateAuthToken(account.type, authToken);
        try {
            // This call blocks until the manager answers, so refreshToken must not run on the main
            // thread.
            authToken = accountManager.blockingGetAuthToken(account, accountType, true);
            // only whether a token came back is logged, never the token itself
            DebugLog.debug("re token", authToken != null);
        } catch (Exception e) {
            DebugLog.report(e);
            authToken = null;
        }
        if (authToken == null) {
            return false;
        }
        return true;

    }

    public final void chooseAccount() {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        accounts = accountManager.getAccountsByType("com.google");
        // With exactly one account no dialog is shown; with none or several, the list is shown,
        // possibly empty.
        if (accounts.length == 1) {
            useAccount(accounts[0]);
        } else {
            String[] names = new String[accounts.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = accounts[i].name;
            }
            b.setItems(names, this);
            b.setOnCancelListener(this);
            AlertDialog dialog = b.create();
            new DialogShower(activity).show(dialog);
           
        }
    }

    public final void useAccount(Account account) {
        this.account = account;
        new TokenFetchTask().execute();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing the chooser fails every pending request with code -102.
        failAll(activity, -102, "cancel");
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Account account = accounts[which];
        
        DebugLog.debug("acc", account.name);
        
        // Saving the name lets a later instance built with "aq.account" skip the dialog.
        saveAccountName(activity, account.name);
        useAccount(account);
    }

    public class TokenFetchTask extends AsyncTask<String, String, Bundle> {

        @Override
        public Bundle doInBackground(String... arg0) {

            // Passing the activity lets the manager launch any prompt it needs; getResult then
            // blocks this worker thread until the answer arrives.
            AccountManagerFuture<Bundle> fut = accountManager.getAuthToken(account, accountType, null, activity,
                    null, null);
            try {

                Bundle authTokenBundle = fut.getResult();
                return authTokenBundle;

            } catch (OperationCanceledException e) {
                // if the request was canceled for any
                // reason

            } catch (AuthenticatorException e) {
                // if the authenticator failed to respond
                DebugLog.report(e);
            } catch (IOException e) {
                DebugLog.report(e);
            }

            // Cancellation and failures all end in null, which onPostExecute treats as a
            // rejection.
            return null;
        }

        @Override
        public void onPostExecute(Bundle authTokenBundle) {

            // Runs on the main thread after the fetch; a bundle lacking the token key fails the
            // pending requests just as a null one does.
            if (authTokenBundle != null && authTokenBundle.containsKey(AccountManager.KEY_AUTHTOKEN)) {
                authToken = authTokenBundle.getString(AccountManager.KEY_AUTHTOKEN);

                completeAll(activity);

            } else {
                failAll(activity, -102, "rejected");
                // failed
            }

        }

    }

}
