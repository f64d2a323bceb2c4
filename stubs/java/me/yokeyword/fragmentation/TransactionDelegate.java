// Stand-in for Fragmentation's internal TransactionDelegate / SupportHelper (Fragmentation library, not
// served): the fragment stack over androidx's FragmentManager that SupportActivity and SupportFragment
// share. Every stacked fragment is added in its container with one back stack entry, tag and entry
// name being its class name; the fragment below is hidden while another one is on top of it.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class TransactionDelegate {

    private TransactionDelegate() {
    }

    /**
     * The fragments stacked in one container, bottom first (the FragmentManager keeps them in the
     * order they were added).
     */
    static List<SupportFragment> stackOf(FragmentManager fm, int containerId) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof SupportFragment && fragment.getId() == containerId && !fragment.isRemoving()) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    static SupportFragment topOf(FragmentManager fm, int containerId) {
        List<SupportFragment> stack = stackOf(fm, containerId);
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * The last added SupportFragment of a FragmentManager, whatever its container.
     */
    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isRemoving()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getClass().getName().equals(fragmentClass.getName()) && !fragment.isRemoving()) {
                return (T) fragment;
            }
        }
        return null;
    }

    static boolean inBackStack(FragmentManager fm, String name) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to) {
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, tag).addToBackStack(tag);
        commit(fm, ft);
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            SupportFragment fragment = fragments[i];
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    /**
     * Shows one fragment; hides the given one, or, when it is null, every other fragment of the
     * same container.
     */
    static void showHide(FragmentManager fm, SupportFragment show, SupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            ft.hide(hide);
        } else {
            for (SupportFragment fragment : stackOf(fm, show.getId())) {
                if (fragment != show) {
                    ft.hide(fragment);
                }
            }
        }
        commit(fm, ft);
    }

    /**
     * Adds {@code to} on top of the container's stack, hiding {@code below}, with a back stack
     * entry so that a pop removes it and shows {@code below} again.
     */
    static void push(FragmentManager fm, int containerId, SupportFragment below, SupportFragment to,
                     FragmentAnimator animator) {
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        if (below != null && below != to) {
            ft.hide(below);
        }
        ft.add(containerId, to, tag).addToBackStack(tag);
        commit(fm, ft);
    }

    /**
     * Pops the top entry, or everything above the named entry (and that one too when inclusive).
     * Runs at once unless the FragmentManager is busy, then as soon as it is free.
     */
    static void popBackStack(FragmentManager fm, String name, boolean inclusive) {
        if (fm.isDestroyed()) {
            return;
        }
        if (fm.isStateSaved()) {
            Fragmentation.report(new IllegalStateException("Can not perform this action after onSaveInstanceState!"));
            return;
        }
        int flags = inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        try {
            if (name == null) {
                fm.popBackStackImmediate();
            } else {
                fm.popBackStackImmediate(name, flags);
            }
        } catch (IllegalStateException busy) {
            if (name == null) {
                fm.popBackStack();
            } else {
                fm.popBackStack(name, flags);
            }
        }
    }

    static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            Fragmentation.report(new IllegalStateException("Can not perform this action after onSaveInstanceState!"));
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
        executePending(fm);
    }

    /**
     * Callers read the stack right after a start or pop, so pending transactions run at once;
     * inside another transaction they run as soon as that one ends.
     */
    static void executePending(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Already executing transactions: the committed one follows them.
        }
    }
}
