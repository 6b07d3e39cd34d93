// Stand-in for androidx Fragment, on android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;

public class Fragment extends android.app.Fragment {

    public Bundle mArguments;
    /** The inflater the view is built with, null before that. */
    public LayoutInflater mLayoutInflater;
    private AnimationInfo mAnimationInfo;

    public static class AnimationInfo {
        public Transition mEnterTransition, mExitTransition;
    }

    @Override
    public void setArguments(Bundle args) {
        mArguments = args;
        super.setArguments(args);
    }

    public AnimationInfo ensureAnimationInfo() {
        if (mAnimationInfo == null) {
            mAnimationInfo = new AnimationInfo();
        }
        return mAnimationInfo;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        mLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return mLayoutInflater;
    }

    @Override
    public void onAttach(Context context) {
        if (mAnimationInfo != null) {
            if (mAnimationInfo.mEnterTransition != null) setEnterTransition(mAnimationInfo.mEnterTransition);
            if (mAnimationInfo.mExitTransition != null) setExitTransition(mAnimationInfo.mExitTransition);
        }
        super.onAttach(context);
    }
}
