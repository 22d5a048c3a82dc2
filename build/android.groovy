// Puts the AARs' classes.jar on the class paths and runs Debian's aapt for R and the resource apk.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def resDirs = []
def packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def forApp = a.scope != "test"
    def dir = new File(target, "aars/${a.groupId}/${a.artifactId}-${a.version}")
    if (!new File(dir, 'classes.jar').exists()) {
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.bytes = zip.getInputStream(e).bytes
            }
        }
    }
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    if (forApp && new File(dir, 'res').isDirectory()) {
        resDirs << new File(dir, 'res').path
    }
    def rTxt = new File(dir, 'R.txt')
    if (forApp && rTxt.exists() && rTxt.length() > 0) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}
def gen = new File(target, 'generated-sources/aapt')
gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', "$base/src/main/AndroidManifest.xml",
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', gen.path, '-F', "$target/resources.ap_",
           '--extra-packages', packages.unique().join(':'),
           '-S', "$base/src/main/res"]
resDirs.each { cmd += ['-S', it] }
if (new File(base, 'src/main/assets').isDirectory()) {
    cmd += ['-A', "$base/src/main/assets"]
}
def proc = cmd.execute()
def out = new StringBuffer()
proc.waitForProcessOutput(out, out)
if (proc.exitValue() != 0) {
    throw new RuntimeException("aapt failed:\n$out")
}
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)
