/*
 * Packs one of three deferred jobs into a Runnable. The field which picks the job, and four
 * untyped slots hold its inputs, each cast back to a concrete type in run. Job 0 saves session
 * metadata through a MetadataStore. Job 1 hands an event to a registered transport backend and
 * persists it. Any other value builds a subscription product query for the billing client. Callers
 * must put arguments in the slot order each branch casts, because a mismatch fails with
 * ClassCastException only when run executes.
 */
package app.registry;

import app.billing.BillingConnector;
import app.billing.ProductDetailsCallback;
import app.builders.ParamsBuilder;
import app.products.Product;
import app.purchase.ProductBuilder;
import app.queries.ProductQuery;
import app.runtime.ValueRef;
import app.session.SessionMetadata;
import app.tasks.PersistTask;
import app.transport.EventScheduler;
import app.transport.backend.Backend;
import app.transport.callback.ScheduleCallback;
import app.transport.cct.CctBackend;
import app.transport.model.DeliveryContext;
import app.transport.model.EventData;
import app.transport.store.EventStore;
import app.transport.sync.Guard;
import app.ui.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    public final int which;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                {
                    SessionMetadata metadata = (SessionMetadata) this.first;
                    String str = (String) this.second;
                    Map map = (Map) this.third;
                    List list = (List) this.fourth;
                    MetadataStore store = (MetadataStore) metadata.store;
                    AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) metadata.userId;
                    // The user id is written only when the reference holds a value. Keys and
                    // rollouts are each skipped when empty.
                    if (((String) atomicMarkableReference.getReference()) != null) {
                        store.writeUserId(str, (String) atomicMarkableReference.getReference());
                    }
                    if (!map.isEmpty()) {
                        store.writeKeys(str, map, false);
                    }
                    if (!list.isEmpty()) {
                        store.writeRollouts(str, list);
                        return;
                    }
                    return;
                }
            case 1:
                {
                    EventScheduler scheduler = (EventScheduler) this.first;
                    DeliveryContext context = (DeliveryContext) this.second;
                    String str2 = context.backendName;
                    ScheduleCallback callback = (ScheduleCallback) this.third;
                    EventData event = (EventData) this.fourth;
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        // An unknown backend name is reported to the callback as
                        // IllegalArgumentException instead of being thrown, so the failure reaches
                        // the caller through the callback.
                        Backend backend = scheduler.backendRegistry.get(str2);
                        if (backend == null) {
                            String message = "Transport backend '" + str2 + "' is not registered";
                            logger.warning(message);
                            callback.onSchedule(new IllegalArgumentException(message));
                            return;
                        }
                        // The backend decorates the event before it is persisted. The cast expects
                        // the registered backend to be a CctBackend.
                        EventData decorated = ((CctBackend) backend).decorate(event);
                        Guard guard = scheduler.guard;
                        PersistTask task = new PersistTask(scheduler, context, decorated, 1);
                        ((EventStore) guard).runCriticalSection(task);
                        callback.onSchedule(null);
                        return;
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.onSchedule(e);
                        return;
                    }
                }
            default:
                {
                    Iterable iterable = (List) this.fourth;
                    BillingConnector connector = (BillingConnector) this.first;
                    ValueRef resultRef = (ValueRef) this.second;
                    CountDownLatch countDownLatch = (CountDownLatch) this.third;
                    // Presized from the id list, with 10 as the fallback hint given to
                    // collectionSizeOrDefault.
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                    // Each id becomes a Product of type subs. A null id stops the whole job with
                    // IllegalArgumentException before any query is sent.
                    for (String str3 : (Iterable<String>) iterable) {
                        ProductBuilder params = new ProductBuilder(1);
                        params.productId = str3;
                        params.productType = "subs";
                        if ("first_party".equals(params.productType)) {
                            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                        } else if (params.productId == null) {
                            throw new IllegalArgumentException("Product id must be provided.");
                        } else {
                            arrayList.add(new Product(params));
                        }
                    }
                    ParamsBuilder paramsBuilder = new ParamsBuilder(7, false);
                    // An empty id list ends the job here, because no products were built.
                    if (arrayList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    HashSet hashSet = new HashSet<>();
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        Object obj = arrayList.get(index);
                        index++;
                        Product product = (Product) obj;
                        // play_pass_subs products are left out of the type check, so they may sit
                        // beside any one other type. Two distinct other types fail the check
                        // below.
                        if (!"play_pass_subs".equals(product.productType)) {
                            hashSet.add(product.productType);
                        }
                    }
                    if (!hashSet.isEmpty() && hashSet.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    // A null productList after this assignment rejects the request.
                    if ((paramsBuilder.productList = com.google.android.gms.internal.play_billing.q_2.j(arrayList)) == null) {
                        throw new IllegalArgumentException("Product list must be set to a non empty list.");
                    }
                    ProductQuery query = new ProductQuery();
                    query.productList = (com.google.android.gms.internal.play_billing.q_2) paramsBuilder.productList;
                    // The result is delivered to a ProductDetailsCallback built around resultRef
                    // and countDownLatch; run itself never counts down the latch.
                    connector.getClient().queryProductDetails(query, new ProductDetailsCallback(resultRef, countDownLatch, 0));
                    return;
                }
        }
    }

    /**
     * Constructor for the billing job: it sets which to 2 and puts the id list in fourth, the slot
     * the default branch reads.
     */
    public DispatchTask(List list, BillingConnector connector, ValueRef resultRef, CountDownLatch latch) {
        this.which = 2;
        this.fourth = list;
        this.first = connector;
        this.second = resultRef;
        this.third = latch;
    }
}
