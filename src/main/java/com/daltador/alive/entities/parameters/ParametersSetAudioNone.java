/*
 * Audio set with no parameters of its own. It reports SetAudio.EType.NONE and relies on the empty
 * parse and fill hooks of ParametersSetAudio, so its string carries only the compatibility entries
 * and the protocol.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.SetAudio;

public class ParametersSetAudioNone extends ParametersSetAudio
{
	public static ParametersSetAudioNone create(INotifier notifier, String parameters)
	{
		return build(new ParametersSetAudioNone(), notifier, parameters);
	}

	public static ParametersSetAudioNone create(INotifier notifier)
	{
		return create(notifier, "");
	}

	@Override
	public SetAudio.EType getType()
	{
		return SetAudio.EType.NONE;
	}
}
