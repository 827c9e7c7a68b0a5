/*
 * Stand-in for Google Fit's HistoryClient (play-services-fitness, not served): inserting a data
 * set writes its points to the device's Fit store, when the account holds the write scope of
 * their data type, as Fit's servers require.
 */
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HistoryClient {
    private final FitStore store;
    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        this.store = new FitStore(context);
        this.account = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        String scope = dataSet.getDataSource().getDataType().scope(FitnessOptions.ACCESS_WRITE);
        if (account == null || !account.getGrantedScopes().contains(scope)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED,
                    "The account has not granted " + scope)));
        }
        store.add(dataSet);
        return Tasks.forResult(null);
    }
}
