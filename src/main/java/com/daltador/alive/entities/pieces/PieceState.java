/*
 * Integer codes for a piece's state; Piece.newInstance starts every piece at ACTIVE.
 */
package com.daltador.alive.entities.pieces;

public class PieceState {
  public final static int ACTIVE = 0;
  public final static int INACTIVE = 1;
  public final static int DELETED = 2;
  public final static int OBSOLETE = 3;
}
