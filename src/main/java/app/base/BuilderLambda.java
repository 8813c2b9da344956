package app.base;





import app.ads.base.BaseAdFragment;
import app.navigation.FragmentNavigator;


/**
 * Navigation from the home screen (kind 0).
 */
public final class BuilderLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object homeFragment;
    public final Object target;

    public BuilderLambda(int kind, Object homeFragment, Object target) {
        this.kind = kind;
        this.homeFragment = homeFragment;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The only kind in use, 0, opens the screen over the home screen.
        FragmentNavigator.addFragment((HomeFragment) homeFragment, (BaseAdFragment) target);
        return kotlin.Unit.INSTANCE;
    }
}
