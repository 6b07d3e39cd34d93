// Stand-in for androidx Fragment, on android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** The arguments. */
    public Bundle f;
    /** The inflater the view was built with, null before that. */
    public LayoutInflater N;
    private a_2 animation;

    /** Enter (g) and exit (i) transitions. */
    public static class a_2 {
        public Transition g, i;
    }

    public void U(Bundle args) {
        f = args;
        setArguments(args);
    }

    public a_2 c() {
        if (animation == null) {
            animation = new a_2();
        }
        return animation;
    }

    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        N = inflater;
        return A(inflater, container, savedInstanceState);
    }

    public void y(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        if (animation != null) {
            if (animation.g != null) setEnterTransition(animation.g);
            if (animation.i != null) setExitTransition(animation.i);
        }
        y(context);
    }

    public Activity f() {
        return getActivity();
    }

    public String s(int id) {
        return getString(id);
    }

    public LayoutInflater M(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }
}
