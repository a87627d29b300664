package app.mine;

import androidx.fragment.app.Fragment;

/** Base of the tab pages that are Fragments of the androidx library (the member page). */
public class BaseFragment extends Fragment {
}
