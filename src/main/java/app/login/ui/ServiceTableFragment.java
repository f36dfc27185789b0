package app.login.ui;

import androidx.fragment.app.Fragment;

/**
 * The main panel's open-server table.
 */
public class ServiceTableFragment extends OpenServiceFragment {

    public static Fragment newInstance() {
        return new ServiceTableFragment();
    }
}
