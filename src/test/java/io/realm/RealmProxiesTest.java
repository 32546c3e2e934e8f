/*
 * Stores model objects in a fresh Realm for each test and checks the proxies it returns: fields
 * and lists read back, updates by primary key, detached copies, and the rules on primary keys,
 * threads and closed realms. open names each realm by System.nanoTime so no test sees another's
 * data, and close releases it after each test. The object returned by copyToRealmOrUpdate is a
 * live proxy, so a later write of another object with the same key shows through it.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.ApplicationMessage;
import com.belrito.base.model.CartWidgetConfig;
import com.belrito.base.model.Contact;
import com.belrito.base.model.CustomerAddress;
import com.belrito.base.model.Location;
import com.belrito.base.model.PaymentOption;
import com.belrito.base.model.Person;
import com.belrito.base.model.ShowcaseItemDetail;
import com.belrito.base.model.Upload;
import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RealmProxiesTest {
    private Realm realm;

    @Before
    public void open() {
        // The nanosecond stamp gives every test its own realm file.
        realm = Realm.getInstance(new RealmConfiguration("test-" + System.nanoTime()));
    }

    @After
    public void close() {
        realm.close();
    }

    @Test
    public void applicationConfigWithItsListsIsStoredAndReadBack() {
        ApplicationConfig config = new ApplicationConfig();
        // Both this object and the one stored later use applicationId app-1, so the second
        // copyToRealmOrUpdate updates this row rather than adding a new one.
        config.realmSet$applicationId("app-1");
        config.realmSet$applicationName("Shop");
        config.realmSet$pageSize(24);
        config.realmSet$scrollHeight(300L);
        config.realmSet$chatEnabled(true);
        config.realmSet$pdpArEnabled(true);
        RealmList<ApplicationMessage> messages = new RealmList<>();
        messages.add(new ApplicationMessage());
        messages.add(new ApplicationMessage());
        config.realmSet$messageList(messages);
        RealmList<PaymentOption> options = new RealmList<>();
        options.add(new PaymentOption());
        config.realmSet$paymentOptions(options);
        RealmList<String> collections = new RealmList<>();
        // A null inside a list of strings keeps its place when stored.
        collections.addAll(Arrays.asList("summer", null, "sale"));
        config.realmSet$searchPageCollections(collections);

        ApplicationConfig stored = realm.copyToRealmOrUpdate(config);
        assertTrue(stored instanceof RealmObjectProxy);
        assertEquals("Shop", stored.realmGet$applicationName());
        assertEquals(Integer.valueOf(24), stored.realmGet$pageSize());
        assertEquals(300L, stored.realmGet$scrollHeight());
        assertEquals(Boolean.TRUE, stored.realmGet$chatEnabled());
        // Neither trialEnded nor disableWishList is set, yet one reads back null and the other
        // false, so only trialEnded can hold null.
        assertNull(stored.realmGet$trialEnded());
        assertTrue(stored.realmGet$pdpArEnabled());
        assertFalse(stored.realmGet$disableWishList());
        assertEquals(2, stored.realmGet$messageList().size());
        // The list's elements are stored as proxies, not as the plain objects that were added.
        assertTrue(stored.realmGet$messageList().get(1) instanceof RealmObjectProxy);
        assertEquals(1, stored.realmGet$paymentOptions().size());
        assertEquals(Arrays.asList("summer", null, "sale"), stored.realmGet$searchPageCollections());

        // a live list: what is added through it is stored
        stored.realmGet$searchPageCollections().add("new");
        // The list grows from 3 to 4 because the string added through the live list was stored.
        assertEquals(4, stored.realmGet$searchPageCollections().size());

        // The detached copy is a plain object, and its lists are copied too, including the string
        // added through the live list.
        ApplicationConfig copy = ApplicationConfigRealmProxy.createDetachedCopy(stored, new HashMap());
        assertFalse(copy instanceof RealmObjectProxy);
        assertEquals("Shop", copy.realmGet$applicationName());
        assertEquals(2, copy.realmGet$messageList().size());
        assertEquals(4, copy.realmGet$searchPageCollections().size());

        ApplicationConfig again = new ApplicationConfig();
        again.realmSet$applicationId("app-1");
        again.realmSet$applicationName("Shop 2");
        realm.copyToRealmOrUpdate(again);
        // The existing proxy sees the update, and only one ApplicationConfig row exists.
        assertEquals("Shop 2", stored.realmGet$applicationName());
        assertEquals(1, realm.i.f(ApplicationConfig.class).size());
    }

    @Test
    public void personWithTagsAndAddressIsUpdatedByPrimaryKey() {
        CustomerAddress address = new CustomerAddress();
        address.setCity("Lyon");
        address.setZip("69001");
        Person person = new Person();
        person.setId(7);
        person.setFirstName("Ada");
        person.setShopifyAccessToken("token-1");
        person.setShopifyAccessTokenExpireDate(new Date(1000));
        RealmList<String> tags = new RealmList<>();
        tags.add("vip");
        person.setTags(tags);
        person.setDefaultAddress(address);

        // The nested address and the tag list are stored along with the person.
        Person stored = realm.copyToRealmOrUpdate(person);
        assertEquals(7, stored.getId());
        assertEquals("Ada", stored.getFirstName());
        assertEquals(new Date(1000), stored.getShopifyAccessTokenExpireDate());
        assertEquals(Arrays.asList("vip"), stored.getTags());
        assertEquals("Lyon", stored.getDefaultAddress().getCity());
        assertEquals("69001", stored.getDefaultAddress().getZip());

        Person update = new Person();
        update.setId(7);
        update.setFirstName("Ada L.");
        RealmList<String> newTags = new RealmList<>();
        newTags.add("gold");
        newTags.add("newsletter");
        update.setTags(newTags);
        // The update sets only id, name and tags; a matching id makes it overwrite the stored
        // person.
        realm.copyToRealmOrUpdate(update);
        assertEquals("Ada L.", stored.getFirstName());
        // The tag list is replaced outright, not appended to.
        assertEquals(Arrays.asList("gold", "newsletter"), stored.getTags());
        assertEquals(1, realm.i.f(Person.class).size());
        stored.setTags(null);
        // Setting tags to null leaves an empty list rather than null.
        assertTrue(stored.getTags().isEmpty());

        // an address set on the stored person is linked to it
        CustomerAddress other = realm.copyToRealm(new CustomerAddress());
        other.setCity("Paris");
        stored.setDefaultAddress(other);
        // An address already stored in the realm can be linked directly to the stored person.
        assertEquals("Paris", stored.getDefaultAddress().getCity());
        assertEquals(realm.j(Person.class, 0, java.util.Collections.emptyList()), stored);
    }

    @Test
    public void showcaseItemDetailDetachedCopyKeepsItsUpload() {
        ShowcaseItemDetail detail = new ShowcaseItemDetail();
        detail.setId("d1");
        detail.setTitle("Summer");
        detail.setStoryUrl(true);
        detail.setImage(new Upload());

        ShowcaseItemDetail stored = realm.copyToRealmOrUpdate(detail);
        assertNotNull(stored.getImage());
        // The copy is detached together with its image, which becomes a plain Upload rather than a
        // proxy.
        ShowcaseItemDetail copy = ShowcaseItemDetailRealmProxy.createDetachedCopy(stored, 0, new HashMap());
        assertFalse(copy instanceof RealmObjectProxy);
        assertEquals("d1", copy.getId());
        assertEquals("Summer", copy.getTitle());
        assertEquals(Boolean.TRUE, copy.getStoryUrl());
        assertNotNull(copy.getImage());
        assertFalse(copy.getImage() instanceof RealmObjectProxy);
    }

    @Test
    public void contactWithLocation() {
        Contact contact = new Contact();
        contact.realmSet$id("c1");
        contact.realmSet$title("Main store");
        contact.realmSet$active(true);
        contact.realmSet$location(new Location());

        Contact stored = realm.copyToRealmOrUpdate(contact);
        assertEquals("Main store", stored.realmGet$title());
        assertEquals(Boolean.TRUE, stored.realmGet$active());
        // The nested Location is stored with the contact and reads back as a proxy; setting it to
        // null unlinks it.
        assertTrue(stored.realmGet$location() instanceof RealmObjectProxy);
        stored.realmSet$location(null);
        assertNull(stored.realmGet$location());
    }

    @Test
    public void cartWidgetConfig() {
        CartWidgetConfig config = new CartWidgetConfig();
        config.setShowOnlyEmptyState(true);
        CartWidgetConfig stored = realm.copyToRealm(config);
        assertTrue(stored.getShowOnlyEmptyState());
        stored.setShowOnlyEmptyState(false);
        assertFalse(stored.getShowOnlyEmptyState());
        // Passing an object that is already stored returns that same proxy instead of making a
        // second copy.
        assertSame(stored, realm.copyToRealm(stored));
        CartWidgetConfig copy = CartWidgetConfigRealmProxy.createDetachedCopy(stored, 0, new HashMap());
        assertNotSame(stored, copy);
        // The detached copy is a new object holding the value at the time of copying, which is
        // false.
        assertFalse(copy.getShowOnlyEmptyState());
    }

    @Test
    public void primaryKeyCannotChangeOnceStored() {
        Person person = new Person();
        person.setId(1);
        Person stored = realm.copyToRealmOrUpdate(person);
        try {
            // Changing the primary key of a stored Person must throw a RealmException that names
            // the field.
            stored.setId(2);
            fail();
        } catch (RealmException expected) {
            assertTrue(expected.getMessage().contains("Primary key field 'id' cannot be changed"));
        }
    }

    @Test
    public void objectsOfAnotherThreadsRealmAreRefused() throws Exception {
        AtomicReference<Object> stored = new AtomicReference<>();
        RealmConfiguration same = realm.configuration;
        // The person is stored through a realm opened on a second thread with the same
        // configuration, and join makes the proxy held in the AtomicReference visible here.
        Thread thread = new Thread(() -> {
            Person person = new Person();
            person.setId(3);
            stored.set(Realm.getInstance(same).copyToRealmOrUpdate(person));
        });
        thread.start();
        thread.join();
        try {
            // A proxy from another thread's realm must be refused with an IllegalArgumentException
            // that mentions other threads.
            realm.copyToRealmOrUpdate((Person) stored.get());
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("other threads"));
        }
    }

    @Test
    public void closedRealmMakesObjectsInvalid() {
        Person person = new Person();
        person.setId(9);
        Person stored = realm.copyToRealmOrUpdate(person);
        assertTrue(RealmObject.isValid(stored));
        realm.close();
        // After close, the proxy reports itself invalid and its toString reads Invalid object.
        assertFalse(RealmObject.isValid(stored));
        assertEquals("Invalid object", stored.toString());
    }
}
