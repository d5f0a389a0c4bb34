/*
 * Extends the base processors with three web processors: commands, installation and geo location.
 * Each is created once in the constructor from the same account environment and then returned by
 * its getter, so all callers share one instance of each kind.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.entities.profile.BaseProcessors;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.web.processors.ProcessorCommands;
import com.daltador.alive.servers.web.processors.ProcessorGeoLocation;
import com.daltador.alive.servers.web.processors.ProcessorInstallation;

public class HPProcessors extends BaseProcessors {
    private final ProcessorCommands _commands;
    private final ProcessorInstallation _processorInstallation;
    private final ProcessorGeoLocation _processorGeoLocation;

    public HPProcessors(IHPAccountEnvironment environment) {
        // The base processors are set up first, with the same environment.
        super(environment);
        _commands = new ProcessorCommands(environment);
        _processorInstallation = new ProcessorInstallation(environment);
        _processorGeoLocation = new ProcessorGeoLocation(environment);
    }

    public ProcessorCommands commands() {
        return _commands;
    }

    public ProcessorInstallation installation() {
        return _processorInstallation;
    }

    public ProcessorGeoLocation geoLocation() {
        return _processorGeoLocation;
    }
}
