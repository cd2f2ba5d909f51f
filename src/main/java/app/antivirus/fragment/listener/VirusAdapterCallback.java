/*
 * Acts as the VirusAdapter callback for a ListAppVirusFragment, keeping only a reference to that
 * fragment; the shown body declares no methods.
 */
package app.antivirus.fragment.listener;

import com.security.mastercleanboost.adapter.VirusAdapter;
import com.security.mastercleanboost.screen.antivirus.fragment.ListAppVirusFragment;

public class VirusAdapterCallback implements VirusAdapter.Callback {
    public final ListAppVirusFragment fragment;

    public VirusAdapterCallback(final ListAppVirusFragment fragment) {
        this.fragment = fragment;
    }
}
