package com.daltador.alive.entities.parameters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Course progress stored by a newer protocol is ignored and the defaults are used.
 */
@RunWith(RobolectricTestRunner.class)
public class ParametersChildDescriptionTest {

    @Test
    public void newerStoredVersionKeepsDefaults() {
        ParametersChildDescription parameters = ParametersChildDescription.create(null, "v01.02Course:5");
        assertEquals(-1, parameters.getSemesterId());
        assertEquals(3, parameters.setSemesterId(3).courseId);
        assertEquals(3, parameters.clone().getSemesterId());
    }

    @Test
    public void storedCourseWithoutEntriesHasNoEntry() {
        ParametersChildDescription parameters = ParametersChildDescription.create(null, "v01.01Course:5");
        assertNull(parameters.getEntry());
        assertEquals(-1, parameters.getDayIndex());
    }
}
