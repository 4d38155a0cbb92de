/*
 * Writes Wallet objects through the store's native cursor. The factory builds one cursor per
 * transaction, and put() sends the entity's fields in two native calls: the first opens the write
 * and the second completes it and returns the object key. That key is copied back into the entity,
 * so a later put of the same object updates it instead of adding another.
 */
package com.ss.readcoin.sdk.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class WalletCursor extends Cursor<Wallet> {
    @Override
    public final long getId(Wallet entity) {
        return ID_GETTER.getId(entity);
    }

    public WalletCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Wallet_.__INSTANCE, boxStore);
    }

    private static final Wallet_.WalletIdGetter ID_GETTER = Wallet_.__ID_GETTER;

    /**
     * Property ids are read once from Wallet_, so they follow its numbering: id 2, privateKey 3,
     * and so on up to referrer 8.
     */
    private final static int __ID_id = Wallet_.id.id;
    private final static int __ID_privateKey = Wallet_.privateKey.id;
    private final static int __ID_privateKeyHash = Wallet_.privateKeyHash.id;
    private final static int __ID_balance = Wallet_.balance.id;
    private final static int __ID_alias = Wallet_.alias.id;
    private final static int __ID_refId = Wallet_.refId.id;
    private final static int __ID_referrer = Wallet_.referrer.id;

    @Override
    public final long put(Wallet entity) {
        String id = entity.getId();
        // A property id of 0 marks the slot as unused, so a null string is skipped rather than
        // written.
        int __id = id != null ? __ID_id : 0;
        String privateKey = entity.getPrivateKey();
        int __id2 = privateKey != null ? __ID_privateKey : 0;
        String privateKeyHash = entity.getPrivateKeyHash();
        int __id3 = privateKeyHash != null ? __ID_privateKeyHash : 0;
        String alias = entity.getAlias();
        int __id6 = alias != null ? __ID_alias : 0;

        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id, id,
                __id2, privateKey,
                __id3, privateKeyHash,
                __id6, alias);

        String referrer = entity.getReferrer();
        int __id7 = referrer != null ? __ID_referrer : 0;

        // This call carries the key and the remaining values. Both long fields are always sent,
        // since the model marks them NOT_NULL, and each trailing 0 or null fills an unused slot. A
        // rawId of 0 makes the store assign a fresh key.
        long id2 = collect313311(this.cursor, entity.getRawId(), PUT_FLAG_COMPLETE,
                __id7, referrer, 0, null, 0, null, 0, null,
                __ID_balance, entity.getBalance(),
                __ID_refId, entity.getRefId(),
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        entity.setRawId(id2);

        return id2;
    }

    @Internal
    public static final class Factory implements CursorFactory<Wallet> {
        @Override
        public Cursor<Wallet> createCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
            return new WalletCursor(tx, cursor, boxStore);
        }
    }
}
