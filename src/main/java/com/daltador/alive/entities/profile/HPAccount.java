/*
 * Wraps an account environment and asks that environment for the profile on every request, so no
 * profile is cached here.
 */
package com.daltador.alive.entities.profile;

class HPAccount implements IHPAccount {

	private final HPAccountEnvironment _environment;

	HPAccount(final HPAccountEnvironment environment){
		_environment = environment;
	}

	@Override
	public HPAccountEnvironment getEnvironment(){
		return _environment;
	}

	@Override
	public UProfile getProfile(){
		return _environment.getProfile();
	}
}
