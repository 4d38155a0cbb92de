/*
 * Supplies runtime metadata for Wallet: the Property descriptors, entity name and id, id getter
 * and cursor factory. The store reaches it because MyObjectBox.builder() registers __INSTANCE, and
 * WalletCursor reads its property ids and id getter from the static fields here.
 */
package com.ss.readcoin.sdk.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Wallet_ implements EntityInfo<Wallet> {

    // Must be initialized before the properties, which reference it.
    public final static Wallet_ __INSTANCE = new Wallet_();

    /**
     * The arguments are ordinal, model property id, type, name, an id flag and the database name.
     * Ids 1 to 8 must match the property ids in MyObjectBox, and rawId is the only one flagged as
     * the id.
     */
    public static final Property<Wallet> rawId = new Property<>(__INSTANCE, 0, 1, long.class, "rawId", true, "rawId");

    public static final Property<Wallet> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<Wallet> privateKey = new Property<>(__INSTANCE, 2, 3, String.class, "privateKey");

    public static final Property<Wallet> privateKeyHash = new Property<>(__INSTANCE, 3, 4, String.class, "privateKeyHash");

    public static final Property<Wallet> balance = new Property<>(__INSTANCE, 4, 5, long.class, "balance");

    public static final Property<Wallet> alias = new Property<>(__INSTANCE, 5, 6, String.class, "alias");

    public static final Property<Wallet> refId = new Property<>(__INSTANCE, 6, 7, long.class, "refId");

    public static final Property<Wallet> referrer = new Property<>(__INSTANCE, 7, 8, String.class, "referrer");

    /**
     * Entries are listed in ordinal order 0 to 7, so each property's position in this array equals
     * its ordinal.
     */
    public static final Property<Wallet>[] __ALL_PROPERTIES = new Property[]{
            rawId,
            id,
            privateKey,
            privateKeyHash,
            balance,
            alias,
            refId,
            referrer
    };

    public static final Property<Wallet> __ID_PROPERTY = rawId;

    @Internal
    public static final WalletIdGetter __ID_GETTER = new WalletIdGetter();

    @Override
    public String getEntityName() {
        return "Wallet";
    }

    @Override
    public int getEntityId() {
        // Returns 1, the same entity id declared in MyObjectBox.
        return 1;
    }

    @Override
    public Class<Wallet> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Wallet";
    }

    @Override
    public Property<Wallet>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Wallet> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Wallet> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Wallet> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final String __ENTITY_NAME = "Wallet";

    public static final int __ENTITY_ID = 1;

    public static final Class<Wallet> __ENTITY_CLASS = Wallet.class;

    public static final String __DB_NAME = "Wallet";

    public static final CursorFactory<Wallet> __CURSOR_FACTORY = new WalletCursor.Factory();

    @Internal
    public static final class WalletIdGetter implements IdGetter<Wallet> {
        @Override
        public long getId(Wallet object) {
            return object.getRawId();
        }
    }
}
