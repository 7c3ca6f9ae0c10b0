/*
 * Stand-in for the Realm Java SDK (io.realm), which needs its bytecode transformer and Android-only
 * native libraries and so cannot run on the JVM. An in-process object store: each configuration's
 * objects live in memory and are written as JSON to the configured file under the app's files
 * folder when a transaction commits. Query results are the stored objects themselves, so changing
 * them inside a transaction changes the store, as with Realm's managed objects.
 */
package io.realm;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final RealmConfiguration configuration;
    final Store store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * With no default configuration set, this passes null and throws NullPointerException, unlike
     * Realm, whose init sets a default configuration.
     */
    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        File file = new File(context.getFilesDir(), configuration.fileName);
        Store store = STORES.get(file.getAbsolutePath());
        boolean created = false;
        if (store == null) {
            store = new Store(file);
            created = !file.exists();
            store.load();
            STORES.put(file.getAbsolutePath(), store);
        }
        Realm realm = new Realm(configuration, store);
        if (created) {
            store.version = configuration.schemaVersion;
            if (configuration.initialData != null) {
                realm.executeTransaction(configuration.initialData);
            } else {
                store.save();
            }
        } else if (store.version < configuration.schemaVersion && configuration.migration != null) {
            long old = store.version;
            realm.beginTransaction();
            configuration.migration.migrate(realm, old, configuration.schemaVersion);
            store.version = configuration.schemaVersion;
            realm.commitTransaction();
        }
        return realm;
    }

    /** Forgets the realm of the configuration and deletes its file. */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        // Open instances are not checked here, unlike Realm, which throws IllegalStateException
        // while the file is open.
        File file = new File(context.getFilesDir(), configuration.fileName);
        STORES.remove(file.getAbsolutePath());
        return file.delete();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, store.objects(clazz));
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        store.save();
    }

    public void cancelTransaction() {
        inTransaction = false;
        // Reloading builds new objects from the file, so objects already handed out keep their
        // changes, unlike Realm's rollback.
        store.load();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Stores the object, replacing a stored one with the same primary key. */
    public <E> E copyToRealmOrUpdate(E object) {
        // Runs outside a transaction too, where Realm throws IllegalStateException. Returns the
        // passed object itself, not a managed copy, and a class without a primary key is simply
        // added, where Realm throws IllegalArgumentException.
        List<Object> list = store.objects(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = read(object, key.getName());
            for (int i = 0; i < list.size(); i++) {
                if (id != null && id.equals(read(list.get(i), key.getName()))) {
                    list.set(i, object);
                    return object;
                }
            }
        }
        if (!list.contains(object)) {
            list.add(object);
        }
        return object;
    }

    public <E> E copyToRealm(E object) {
        // Replaces a stored object with the same key, where Realm's copyToRealm throws a primary
        // key violation.
        return copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Object object) {
        copyToRealmOrUpdate(object);
    }

    public void insert(Object object) {
        copyToRealmOrUpdate(object);
    }

    /** A detached deep copy, as Realm's unmanaged copies. */
    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E object) {
        return object == null ? null : (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    public void delete(Class<?> clazz) {
        deleteObjects(new ArrayList<>(store.objects(clazz)));
    }

    /** Removes the objects and, as Realm does, their links from every stored list. */
    void deleteObjects(Collection<?> objects) {
        Set<String> deleted = new HashSet<>();
        for (Object object : objects) {
            store.objects(object.getClass()).remove(object);
            deleted.add(object.getClass().getName() + GSON.toJson(object));
        }
        for (List<Object> list : store.classes.values()) {
            for (Object owner : list) {
                for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (RealmList.class.isAssignableFrom(f.getType())) {
                            Object links = read(owner, f.getName());
                            if (links != null) {
                                ((RealmList<?>) links).removeIf(linked -> objects.contains(linked)
                                        || deleted.contains(linked.getClass().getName() + GSON.toJson(linked)));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing here, since all instances for one file share a single in-memory store.
     */
    public void refresh() {
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only marks this instance; later calls still work here, whereas Realm throws
        // IllegalStateException on a closed instance.
        closed = true;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(PrimaryKey.class) != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The value of a field path such as "mood.id"; a path through a list gives a list of values. */
    static Object read(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            if (value instanceof Collection) {
                List<Object> values = new ArrayList<>();
                for (Object item : (Collection<?>) value) {
                    values.add(read(item, name));
                }
                value = values;
                continue;
            }
            value = field(value, name);
        }
        return value;
    }

    private static Object field(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
    }

    static final class Store {
        final File file;
        final Map<String, List<Object>> classes = new LinkedHashMap<>();
        long version;

        Store(File file) {
            this.file = file;
        }

        synchronized List<Object> objects(Class<?> clazz) {
            return classes.computeIfAbsent(clazz.getName(), k -> new ArrayList<>());
        }

        synchronized void load() {
            classes.clear();
            if (!file.exists()) {
                return;
            }
            try {
                JsonObject root = JsonParser.parseString(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                version = root.get("version").getAsLong();
                for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("classes").entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey());
                    List<Object> list = objects(clazz);
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        list.add(GSON.fromJson(element, clazz));
                    }
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }

        synchronized void save() {
            JsonObject root = new JsonObject();
            root.addProperty("version", version);
            JsonObject all = new JsonObject();
            for (Map.Entry<String, List<Object>> entry : classes.entrySet()) {
                JsonArray array = new JsonArray();
                for (Object object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object));
                }
                all.add(entry.getKey(), array);
            }
            root.add("classes", all);
            try {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                Files.write(file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}
