/*
 * start opens Host with a from extra; Host adds one IdiomFragment to its content area and hands it
 * the intent's extras as arguments, and the fragment shows the from value read back from them.
 * Both halves rely on the same from key and on Host passing the extras over unchanged.
 */
package com.melrilin.punch.app.acts.idioms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrilin.punch.app.activity._BaseActivity;

import unnamed.BaseFragment;

/**
 * The idiom game of the larger program, which is not in these files: a plain page in its own
 * host, showing where it was opened from.
 */
public class IdiomFragment extends BaseFragment {
    public static void start(Context context, String from) {
        context.startActivity(new Intent(context, Host.class).putExtra("from", from));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        // Only Host calls setArguments here; through start() the from key is always present, and a
        // null value shows as null.
        view.setText("成语闯关\nfrom: " + getArguments().getString("from"));
        return view;
    }

    public static class Host extends _BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setTitle("成语闯关");
            // On recreation the fragment manager restores the page it already holds, so adding
            // another here would stack a second copy.
            if (savedInstanceState == null) {
                IdiomFragment page = new IdiomFragment();
                page.setArguments(getIntent().getExtras());
                // android.R.id.content is the activity's root content area, so Host needs no
                // layout of its own.
                getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            }
        }
    }
}
