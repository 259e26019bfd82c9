/*
 * Process-wide singleton that maps a shadow id to its built Shadow. get returns null for an
 * unknown id, put replaces any earlier entry, and nothing is ever removed.
 */
package ru.pelrorex.ui.views.shadow;

import androidx.collection.SparseArrayCompat;

public class ShadowPool {

  private static final ShadowPool INSTANCE = new ShadowPool();
  private SparseArrayCompat<Shadow> pool;

  public static ShadowPool getInstance() {
    return INSTANCE;
  }

  private ShadowPool() {
    pool = new SparseArrayCompat<Shadow>();
  }

  public Shadow get(final int poolId) {
    return pool.get(poolId);
  }

  public void put(final int poolId, final Shadow shadow) {
    pool.put(poolId, shadow);
  }

}
