package app.base;

import B6.o_2;

import f6.x_2;

import J1.u_2;

import android.content.Context;

import app.ads.base.BaseAdFragment;
import billing.BillingClientWrapper;
import app.navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * classId 0 navigates, 1 builds a billing client, and any other value builds the alternative-name
 * map for a serial descriptor.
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
        switch (classId) {
            case 0:
                FragmentNavigator.addFragment((HomeFragment) first, (BaseAdFragment) obj);
                return unit;
            case 1: {
                Context context = (Context) first;
                BillingClientWrapper billingClientWrapper = (BillingClientWrapper) obj;
                J1.a_2 builder = new J1.a_2(context);
                builder.c = billingClientWrapper.purchasesListener;
                builder.b = new o_2();
                // Both values were just set; the listener comes from the wrapper, so a null one
                // throws here.
                if (((x_2) builder.c) == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                if (((o_2) builder.b) == null) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                ((o_2) builder.b).getClass();
                J1.b_2 client;
                if (((x_2) builder.c) != null) {
                    o_2 pendingParams = (o_2) builder.b;
                    x_2 listener = (x_2) builder.c;
                    // builder.a() decides which of the two client classes is created.
                    client = builder.a() ? new u_2(pendingParams, context, listener, builder) : new J1.b_2(pendingParams, context, listener, builder);
                } else {
                    o_2 pendingParams = (o_2) builder.b;
                    client = builder.a() ? new u_2(pendingParams, context, builder) : new J1.b_2(pendingParams, context, builder);
                }
                return client;
            }
            default:
                m8.d_2 descriptor = (m8.d_2) first;
                p8.b_2 json = (p8.b_2) obj;
                // Maps each alternative name to its element index. For example, element 0 with
                // names ["a","b"] and element 1 with ["c"] gives {a=0, b=0, c=1}.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                json.a.getClass();
                q8.g_2.e(descriptor, json);
                int index = 0;
                int f = descriptor.f();
                while (index < f) {
                    Iterable annotations = descriptor.i(index);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof p8.d_2) {
                            arrayList.add(annotation);
                        }
                    }
                    // Only an element with exactly one names annotation counts; with zero or
                    // several, the element is skipped.
                    p8.d_2 names = (p8.d_2) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (names != null) {
                        String[] names2 = names.names();
                        if (names2 != null) {
                            int length = names2.length;
                            int nameIndex = 0;
                            while (nameIndex < length) {
                                String str = names2[nameIndex];
                                String str2 = kotlin.jvm.internal.Intrinsics.areEqual(descriptor.e(), m8.e_2.f) ? "enum value" : "property";
                                // A name already claimed by any element throws, and the message
                                // names both elements.
                                if (linkedHashMap.containsKey(str)) {
                                    String string = "The suggested name '" + str + "' for " + str2 + " " + descriptor.g(index)
                                            + " is already one of the names for " + str2 + " "
                                            + descriptor.g(((Number) D7.u_2.A(str, linkedHashMap)).intValue()) + " in " + descriptor;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "message");
                                    throw new k8.d_2(string);
                                }
                                linkedHashMap.put(str, Integer.valueOf(index));
                                nameIndex++;
                            }
                        }
                    }
                    index++;
                }
                // When no names were found, the shared D7.s_2.y is returned instead of the new
                // map.
                return linkedHashMap.isEmpty() ? D7.s_2.y : linkedHashMap;
        }
    }
}
