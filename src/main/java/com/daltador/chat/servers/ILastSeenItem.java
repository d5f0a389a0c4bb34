/*
 * Read-only view of a last-seen item: its id, its number and its raw time string.
 */
package com.daltador.chat.servers;

public interface ILastSeenItem
{
    int getItemId();

    int getItemNumber();

    String getRawItemTime();
}
