// Stand-in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport (firebase-crashlytics, not on Maven Central):
// only Session.Event.Application.ProcessDetails, its builder and getPid().
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Application {
                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    private ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
                        this.processName = processName;
                        this.pid = pid;
                        this.importance = importance;
                        this.defaultProcess = defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public int getPid() {
                        return pid;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        /**
                         * Unlike the Crashlytics builder, which throws IllegalStateException when
                         * a required property was never set, this build() always succeeds and
                         * leaves unset fields null, 0 or false.
                         */
                        public ProcessDetails build() {
                            return new ProcessDetails(processName, pid, importance, defaultProcess);
                        }
                    }
                }
            }
        }
    }
}
