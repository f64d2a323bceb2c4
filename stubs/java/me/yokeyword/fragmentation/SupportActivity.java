// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library, not served): an
// AppCompatActivity that holds the fragment stack (loadRootFragment, pop) and routes the back key: the visible top fragment first (its children before it),
// and only when none consumes it onBackPressedSupport, which pops or, at the root, finishes.
// Like the library's action queue, it runs the stack actions of its fragments in the order they
// were asked for: a pop runs after the current transaction (posted), and an action asked for
// while others wait runs after them, so pop() then start() pops first, then starts.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // The waiting actions; the head one stays here while it runs, so what it asks for waits too.
    private final ArrayDeque<Runnable> mActions = new ArrayDeque<>();

    /**
     * Runs the action now when none waits, else after those that wait.
     */
    void runInOrder(Runnable action) {
        if (mActions.isEmpty()) {
            action.run();
        } else {
            runLater(action);
        }
    }

    /**
     * Runs the action after the current transaction and after the actions that wait.
     */
    void runLater(Runnable action) {
        mActions.add(action);
        if (mActions.size() == 1) {
            mHandler.post(this::runNextAction);
        }
    }

    private void runNextAction() {
        if (isDestroyed()) {
            mActions.clear();
            return;
        }
        try {
            mActions.peek().run();
        } finally {
            mActions.poll();
            if (!mActions.isEmpty()) {
                mHandler.post(this::runNextAction);
            }
        }
    }

    /**
     * The animations of start and pop transactions; the default has none.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    /**
     * Puts the first fragment of the stack into containerId, with its own back stack entry.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        runLater(() -> TransactionDelegate.popBackStack(fm, null, false));
    }

    @Override
    public void onBackPressed() {
        if (dispatchBackPressed(activeFragment(getSupportFragmentManager()))) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Reached when no fragment consumed the back key: pops the top fragment, or finishes the
     * activity at the root.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /**
     * The newest resumed, shown fragment of a FragmentManager.
     */
    @SuppressWarnings("deprecation")
    private static SupportFragment activeFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Deepest first: the active child of a fragment may consume the key before the fragment.
     */
    private static boolean dispatchBackPressed(SupportFragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (dispatchBackPressed(activeFragment(fragment.getChildFragmentManager()))) {
            return true;
        }
        return fragment.onBackPressedSupport();
    }
}
