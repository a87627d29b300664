package menufab;

import s0.n_2;
import s0.q_2;

public abstract class MenuFabStateKt {
    public static final MenuFabState rememberMenuFabState(n_2 composer, int changed) {
        // Each R call is closed by a later H; keep both pairs nested and balanced.
        composer.R(929035797);
        if (q_2.H()) {
            q_2.Q(929035797, changed, -1, "com.zenverio.groundservice.composewidget.view.menu_fab.rememberMenuFabState (MenuFabState.kt:43)");
        }
        composer.R(297656038);
        Object objRememberedValue = composer.f();
        // A new state is created only on the first pass; later calls return the stored one.
        if (objRememberedValue == n_2.a.a()) {
            objRememberedValue = new MenuFabState();
            composer.I(objRememberedValue);
        }
        MenuFabState menuFabState = (MenuFabState) objRememberedValue;
        composer.H();
        if (q_2.H()) {
            q_2.P();
        }
        composer.H();
        return menuFabState;
    }
}
