/*
 * Stand-in for Realm (io.realm). Realm's AAR is served, but its native core is built for Android
 * devices only and cannot load on this JVM. This small object store keeps the objects of one
 * realm in a JSON file in the app's files folder: read when the realm opens, written at each
 * commit. The file records its schema version and each class's fields; opening an older file runs
 * the configured migration, as Realm does.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {

    /** Work done inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static Realm defaultInstance;

    private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    private final File file;
    private final long version;
    /** Stored fields of each class, by the class's simple name. */
    final Map<String, Set<String>> schema = new LinkedHashMap<>();
    private final Map<String, List<RealmObject>> objects = new LinkedHashMap<>();
    private final Map<String, Class<?>> classes = new LinkedHashMap<>();
    private boolean inTransaction;

    public static void init(Context context) {
        filesDir = context.getApplicationContext().getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
        defaultInstance = null;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
        defaultInstance = null;
    }

    public static Realm getDefaultInstance() {
        if (filesDir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        // One shared instance serves every caller and thread; Realm keeps a counted instance per
        // thread.
        if (defaultInstance == null) {
            defaultInstance = new Realm(new File(filesDir, "default.realm"), defaultConfiguration);
        }
        return defaultInstance;
    }

    private Realm(File file, RealmConfiguration configuration) {
        this.file = file;
        long version = configuration.schemaVersion;
        JsonObject stored = null;
        if (file.exists()) {
            try {
                stored = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            for (Map.Entry<String, JsonElement> entry : stored.getAsJsonObject("schema").entrySet()) {
                Set<String> fields = new LinkedHashSet<>();
                for (JsonElement field : entry.getValue().getAsJsonArray()) {
                    fields.add(field.getAsString());
                }
                schema.put(entry.getKey(), fields);
            }
            long storedVersion = stored.get("version").getAsLong();
            // A stored version newer than the configured one opens without error here; Realm
            // refuses it.
            if (storedVersion < version) {
                if (configuration.migration == null) {
                    throw new RealmMigrationNeededException(file.getPath(),
                            "Migration is required: schema version " + storedVersion + " is older than " + version);
                }
                configuration.migration.migrate(new DynamicRealm(this), storedVersion, version);
            }
        }
        this.version = version;
        if (stored != null) {
            JsonObject types = stored.getAsJsonObject("types");
            for (Map.Entry<String, JsonElement> entry : stored.getAsJsonObject("objects").entrySet()) {
                Class<?> type;
                try {
                    type = Class.forName(types.get(entry.getKey()).getAsString());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                register(type);
                Map<String, Method> fields = fieldsOf(type);
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    objects.get(entry.getKey()).add(read(type, fields, element.getAsJsonObject()));
                }
            }
        }
    }

    /** Adds a model class to the schema, or checks it against the stored one. */
    private void register(Class<?> type) {
        String name = type.getSimpleName();
        if (classes.containsKey(name)) {
            return;
        }
        Set<String> fields = fieldsOf(type).keySet();
        Set<String> stored = schema.get(name);
        if (stored == null) {
            schema.put(name, new LinkedHashSet<>(fields));
        } else {
            // Only fields missing from the stored schema fail; stored fields the class lacks pass,
            // whereas Realm needs the schemas to match exactly.
            for (String field : fields) {
                if (!stored.contains(field)) {
                    throw new RealmMigrationNeededException(file.getPath(),
                            "Migration is required: field '" + field + "' of '" + name + "' is missing from the schema");
                }
            }
        }
        classes.put(name, type);
        objects.put(name, new ArrayList<>());
    }

    /** The model's fields: each realmGet$ method and its type. */
    static Map<String, Method> fieldsOf(Class<?> type) {
        Map<String, Method> fields = new java.util.TreeMap<>();
        for (Method method : type.getMethods()) {
            if (method.getName().startsWith("realmGet$") && method.getParameterCount() == 0) {
                fields.put(method.getName().substring("realmGet$".length()), method);
            }
        }
        return fields;
    }

    private RealmObject read(Class<?> type, Map<String, Method> fields, JsonObject json) {
        try {
            RealmObject object = (RealmObject) type.getConstructor().newInstance();
            for (Map.Entry<String, Method> field : fields.entrySet()) {
                Class<?> fieldType = field.getValue().getReturnType();
                Object value = json.has(field.getKey()) ? GSON.fromJson(json.get(field.getKey()), fieldType) : null;
                if (value != null || !fieldType.isPrimitive()) {
                    type.getMethod("realmSet$" + field.getKey(), fieldType).invoke(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write() {
        JsonObject root = new JsonObject();
        root.addProperty("version", version);
        root.add("schema", GSON.toJsonTree(schema));
        JsonObject types = new JsonObject();
        JsonObject all = new JsonObject();
        for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
            types.addProperty(entry.getKey(), classes.get(entry.getKey()).getName());
            JsonArray array = new JsonArray();
            Map<String, Method> fields = fieldsOf(classes.get(entry.getKey()));
            for (RealmObject object : entry.getValue()) {
                JsonObject json = new JsonObject();
                for (Map.Entry<String, Method> field : fields.entrySet()) {
                    try {
                        json.add(field.getKey(), GSON.toJsonTree(field.getValue().invoke(object)));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
                array.add(json);
            }
            all.add(entry.getKey(), array);
        }
        root.add("types", types);
        root.add("objects", all);
        try {
            Files.write(file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The live list of stored objects of a class. */
    @SuppressWarnings("unchecked")
    <E> List<E> stored(Class<E> type) {
        register(type);
        return (List<E>) objects.get(type.getSimpleName());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        write();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            // Changes already made stay in memory and reach the file at the next commit; Realm's
            // cancel would undo them.
            inTransaction = false;
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        @SuppressWarnings("unchecked")
        List<E> list = stored((Class<E>) object.getClass());
        // The passed object itself is stored and returned, and adding it twice stores it twice;
        // Realm returns a managed copy and rejects a repeated primary key.
        list.add(object);
        return object;
    }

    /**
     * Always false here; Realm's isClosed turns true after close, which this class does not have.
     */
    public boolean isClosed() {
        return false;
    }
}
