package app.base;





import app.ads.base.BaseAdFragment;
import app.navigation.FragmentNavigator;


/**
 * Navigation from the home screen (classId 0).
 */
public final class BuilderLambda implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public /* synthetic */ BuilderLambda(int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object first = this.f$0;
        Object obj = this.f$1;
        // The only kind in use, 0, opens the screen over the home screen.
        FragmentNavigator.addFragment((HomeFragment) first, (BaseAdFragment) obj);
        return unit;
    }
}
