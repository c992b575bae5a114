package com.example.chiefbusiness.ui.my3.myWallet;


import android.app.Activity;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.chiefbusiness.AppTestBase;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.ui.origin.MyTabTest;
import com.example.chiefbusiness.ui.origin.OriginActivity;


/** The wallet reached from the program's start, and the views its screens show. */
abstract class WalletScreens extends AppTestBase {

    /** Main screen → my tab → 我的钱包. */
    MyWalletActivity wallet() {
        loggedIn();
        OriginActivity main = launch(OriginActivity.class);
        click(MyTabTest.myTab(main).findViewById(R.id.rl_myWallet));
        return (MyWalletActivity) next(main);
    }

    /** Taps row i of the wallet's list (0 password, 1 accounts, 2 withdraw, 3 transactions); the screen it opens. */
    Activity entry(MyWalletActivity wallet, int i) {
        ListView list = wallet.findViewById(R.id.my_listReportForm1);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        settle();
        return next(wallet);
    }

    /** The texts of every row of a fragment's list. */
    static java.util.List<java.util.List<String>> rows(Fragment f) {
        RecyclerView rv = f.getView().findViewById(R.id.rv_estoreRsecurities);
        layout(rv);
        java.util.List<java.util.List<String>> rows = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            rows.add(texts(h.itemView));
        }
        return rows;
    }
}
