/*
 * Checked exception that carries a maintenance rule for callers to read through getRule.
 */
package com.daltador.alive.common.exceptions;

import com.daltador.alive.common.rest.IMaintenanceRule;

public class MaintenanceException extends Exception
{
    private IMaintenanceRule _rule;

    public MaintenanceException(IMaintenanceRule value)
    {
        _rule = value;
    }

    public IMaintenanceRule getRule()
    {
        return _rule;
    }
}
